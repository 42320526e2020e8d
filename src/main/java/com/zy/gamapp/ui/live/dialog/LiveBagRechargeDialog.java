/*
 * Shows a centered recharge dialog with one tab per recharge price from the RechargeResponse, the
 * selected option's coins and gift-bag grid, and a choice between pay type 1 (Alipay) and 2
 * (WeChat Pay). The response must be set before onCreate, which builds the tabs and selects the
 * first price and the default pay type. Pressing pay posts the chosen config to the server, which
 * returns channel-specific order data. handlePayResponse then starts the Alipay SDK on a
 * background thread or sends a WeChat Pay request. Order number, channel and amount are kept in
 * PaymentState so the Alipay success path can report them.
 */
package com.zy.gamapp.ui.live.dialog;

import app.dialog.LoadingDialog;

import app.recharge.GiftBagMemberAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import pay.PayManager;
import pay.WxPayRequest;

import com.flyco.tablayout.listener.OnTabSelectListener;

import payment.PaymentState;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.google.gson.Gson;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.LiveChargeBagDialogBinding;
import com.zy.gamapp.dialogs.BaseCenterPopWindow;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.TrackingManager;
import com.zy.gamapp.model.responseBean.AliPayResponse;
import com.zy.gamapp.model.responseBean.PayResult;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.model.responseBean.WxPayResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.BackgroundExecutor;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveBagRechargeDialog extends BaseCenterPopWindow<LiveChargeBagDialogBinding, RechargeResponse>{

    /**
     * 1 selects Alipay and 2 WeChat Pay; the same code is sent as rechargeType and chooses the
     * response parser.
     */
    public int payType=1;
    public RechargeResponse rechargeResponse;
    public String[] priceLabels;
    /**
     * Maps each tab label to its config. Labels are built from prices, so two configs with the
     * same price share one entry; a tab therefore finds its config by position, not by label.
     */
    public Map<String, RechargeResponse.RechargeConfigListBean> configByLabel = new HashMap<>();
    public GiftBagMemberAdapter giftAdapter;
    /**
     * Price and config id of the currently selected tab, written by showRechargeConfig and sent
     * with the recharge request.
     */
    public String rechargePrice;
    public int rechargeConfigId;
    public LoadingDialog loadingDialog;

    public LiveBagRechargeDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_live_recharge;
    }

    @Override
    public int getMaxWidth() {
        // Lets the dialog span the full screen width.
        return ScreenUtils.getScreenWidth() * 1;
    }

    public void setRechargeResponse(RechargeResponse rechargeResponse) {
        this.rechargeResponse = rechargeResponse;
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * Stores any value, but only 1 and 2 switch the check icons; other values leave the icons as
     * they were.
     */
    public final void selectPayType(int type){
        this.payType = type;
        switch (this.payType){
            case 1:
                dataBinding.aliPayIv.setImageResource(R.mipmap.ic_charge_bag_checked);
                dataBinding.wxPayIv.setImageResource(R.mipmap.ic_charge_bag_uncheck);
                break;
            case 2:
                dataBinding.aliPayIv.setImageResource(R.mipmap.ic_charge_bag_uncheck);
                dataBinding.wxPayIv.setImageResource(R.mipmap.ic_charge_bag_checked);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // rechargeResponse must already have been set through setRechargeResponse, since it is
        // read here directly.
        List<RechargeResponse.RechargeConfigListBean> configList = rechargeResponse.getRechargeConfigs();
        priceLabels = new String[configList.size()];
        for (int i=0; i<configList.size(); i++){
            RechargeResponse.RechargeConfigListBean config = configList.get(i);
            // Label example: a price of "6" becomes "6元", which serves as both the tab text and
            // the map key.
            String label = config.getRechargePrice()+"元";
            priceLabels[i] = label;
            configByLabel.put(label, config);
        }
        dataBinding.tabLayout.setTabData(priceLabels);
        dataBinding.tabLayout.setIndicatorColor(Color.parseColor("#FAEEDA"));
        dataBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showRechargeConfig(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Selects the first price on open so that rechargePrice and rechargeConfigId hold values
        // before any tap.
        showRechargeConfig(0);

        // Every type flagged isDefault==1 is applied in order, so the last one wins. With none
        // flagged, payType stays 1 and the icons keep their layout state.
        for (int i=0; i<rechargeResponse.getRechargeTypeList().size(); i++){
            RechargeResponse.RechargeTypeListBean rechargeType = rechargeResponse.getRechargeTypeList().get(i);
            if (rechargeType.getIsDefault()==1){
                selectPayType(rechargeType.getId());
            }
        }

        dataBinding.aliPayLayout.setOnClickListener(
                v -> selectPayType(1)
        );
        dataBinding.wxPayLayout.setOnClickListener(
                v -> selectPayType(2)
        );
        dataBinding.payBtn.setOnClickListener((view)->{
            // WeChat Pay is refused up front when the WeChat app is missing, before any loading
            // dialog appears.
            if (payType == 2 && !PayManager.getInstance().isWxInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }
            if (TextUtils.isEmpty(rechargePrice)) {
                ToastUtil.toastShortMessage("请选择金额");
                return;
            }
            showPayLoading();
            // The price is parsed now so the amount is ready for the tracking report after an
            // Alipay success; a non-numeric price throws here.
            PaymentState.amount = Float.parseFloat(rechargePrice);
            // The context is cast to LifecycleOwner and passed as the owner argument of the request.
            recharge((LifecycleOwner) getContext(), rechargeConfigId, payType);
        });

        dataBinding.closeIv.setOnClickListener(v -> closeDialog());
    }

    /**
     * Posts userId, config id, type and price. On success the data string is parsed by type and
     * forwarded to handlePayResponse; on failure the loading dialog is hidden and a message is
     * shown.
     */
    public void recharge(LifecycleOwner lifecycleOwner, int rechargeConfigId, int rechargeType){
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("rechargeConfigId", rechargeConfigId);
        params.put("rechargeType", rechargeType);
        params.put("rechargePrice", rechargePrice);
        //recharge
        NetUtils.postApiResponse(lifecycleOwner, 26, "userRechargeRecord",params, new HttpCallback<BaseResponse>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                // Two error codes get their own handling: 120210 shows the message in a tip
                // dialog, and 120218 opens the certification check plus a toast. Every other code
                // is a plain toast.
                if (errorCode == 120210) {
                    DialogHelper.getInstance().showTipMessageDialog(getContext(), errorMsg);
                } else if (errorCode == 120218) {
                    TimeFormatUtils.checkCertificationDialog(getContext());
                    ToastUtil.toastShortMessage(errorMsg);
                } else {
                    ToastUtil.toastShortMessage(errorMsg);
                }
            }

            @Override
            public void onServerFailure(int errorCode, String errorMsg) {
                // Hides the loading dialog after the base handling runs.
                super.onServerFailure(errorCode, errorMsg);
                hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse result) {
                String data = result.getData();
                AliPayResponse tempAliPayResponse;
                WxPayResponse tempWxPayResponse;
                BaseResponse tempRechargeResponse = null;
                Gson gson = new Gson();
                // The rechargeType captured from the request chooses the parser and records the
                // channel name. A type other than 1 or 2 leaves the response null and falls
                // through to the toast below.
                if (rechargeType == 1) {
                    tempAliPayResponse = gson.fromJson(data, AliPayResponse.class);
                    tempRechargeResponse = tempAliPayResponse;
                    PaymentState.payChannel = "alipay";
                }
                if (rechargeType == 2) {
                    tempWxPayResponse = gson.fromJson(data, WxPayResponse.class);
                    tempRechargeResponse = tempWxPayResponse;
                    PaymentState.payChannel = "weixinpay";
                }
                hideLoading();
                if (tempRechargeResponse != null && tempRechargeResponse.getResultCode() == 0) {
                    // The userReport flag in the same data JSON turns tracking on or off before
                    // payment starts.
                    boolean userReport = JsonUtils.getBoolean(data, "userReport");
                    TrackingManager trackingManager = TrackingManager.getInstance();
                    trackingManager.setEnabled(userReport);
                    handlePayResponse(tempRechargeResponse, rechargeType);
                } else {
                    ToastUtil.toastShortMessage(result.getResultInfo());
                }
            }
        });
    }


    /**
     * Rebuilds the panel for one tab. It stores the price and config id the pay button will send,
     * shows the coin amount and gift remark, and lays the gift bag out in a grid. Returns early
     * when there are no labels.
     */
    public final void showRechargeConfig(int position){
        if (priceLabels == null || priceLabels.length==0){
            return;
        }
        RechargeResponse.RechargeConfigListBean rechargeConfig = rechargeResponse.getRechargeConfigs().get(position);
        RechargeResponse.GiftBagListBean giftBagList = rechargeConfig.getGiftBag();
        GlideImageLoader.loadOriginalSize(getContext(), R.mipmap.ic_charge_diamond, dataBinding.rechargeAmountIv);
        this.rechargePrice = rechargeConfig.getRechargePrice();
        this.rechargeConfigId = rechargeConfig.getRechargeConfigId();
        // An empty remark leaves the previous tab's text showing.
        if (!TextUtils.isEmpty(giftBagList.getRemark())) {
            dataBinding.worthTv.setText(Html.fromHtml(giftBagList.getRemark()));
        }
        dataBinding.payBtn.setText(String.format("充值%s元", rechargePrice));
        dataBinding.rechargeAmountTv.setText(rechargeConfig.getRechargeAmount()+"绵币");
        // A fresh adapter is created on every tab change and replaces the previous one in the
        // RecyclerView.
        giftAdapter = new GiftBagMemberAdapter(R.layout.item_first_charge_bag);
        giftAdapter.setFirstRecharge(true);
        int giftNums = giftBagList.getGiftBagMembers() == null ? 0 : giftBagList.getGiftBagMembers().size();
        // Columns: 1 to 3 gifts get one column per gift, exactly 4 get 2 (a 2x2 grid), and 0 or 5
        // and more get 3. Example: 5 gifts give 3 columns, and the lookup below widens position 4
        // to 2 spans, so the second row (positions 3 and 4) fills 1+2=3 columns.
        int spanNums = ((giftNums > 0 && giftNums < 4) ? giftNums : 3);
        if (giftNums==4) spanNums = 2;
        final int finalGiftNums = giftNums;
        // with five gifts the last one spans two columns
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (finalGiftNums==5) {
                    if (position==4) return 2;
                }
                return 1;
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanNums);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        dataBinding.giftBagRcv.setLayoutManager(layoutManager);
        dataBinding.giftBagRcv.setAdapter(giftAdapter);
        giftAdapter.setShowBracket(false);
        giftAdapter.setList(giftBagList.getGiftBagMembers());
    }


    /**
     * Returns the text after the first a and before the first b, or an empty string if either is
     * missing. Example: input "xAAyyBBz", a "AA", b "BB" gives startIndex 1 and endIndex 5, and
     * substring(3, 5) yields "yy". Both searches start at index 0, so b must first appear after
     * the end of a, or substring throws.
     */
    public String extractBetween(String input, String a, String b) {
        // 查找 A 字符串在原字符串中的索引位置
        int startIndex = input.indexOf(a);
        // 如果找不到 A 字符串，返回空字符串
        if (startIndex < 0) {
            return "";
        }
        // 查找 B 字符串在原字符串中的索引位置
        int endIndex = input.indexOf(b);
        // 如果找不到 B 字符串，返回空字符串
        if (endIndex < 0) {
            return "";
        }
        // 提取 A 和 B 中的字符串
        return input.substring(startIndex + a.length(), endIndex);
    }

    /**
     * Switches on the same pay type used for parsing, so each cast matches the object that
     * recharge built.
     */
    public void handlePayResponse(BaseResponse response, int payType) {
        switch (payType) {
            case 1://支付宝
                AliPayResponse tempAliPayResponse = (AliPayResponse) response;
                AppLogger.logWarn(tempAliPayResponse.getOrderInfo());
                // The order number is cut from the encoded Alipay order string between the markers
                // around out_trade_no and saved for the later tracking report.
                PaymentState.outTradeNo = extractBetween(tempAliPayResponse.getOrderInfo(), "out_trade_no%22%3A%22", "%22%2C%22subject");
                payInBackground(tempAliPayResponse.getOrderInfo());
                break;
            case 2://微信支付
                WxPayResponse wxPayResponse = (WxPayResponse) response;
                // For WeChat Pay the order number comes straight from the order bean.
                PaymentState.outTradeNo = wxPayResponse.getOrderInfoBean().getOutTradeNo();
                invokeWxPay(wxPayResponse.getOrderInfoBean());
                break;
        }
    }

    /**
     * Blocks on the Alipay SDK, so it is reached only through payInBackground. Status "9000"
     * reports the purchase with the stored order number, channel and amount, then closes the
     * dialog on the UI thread. "6001" shows a cancelled message, and any other status shows a
     * failure message with the result.
     */
    private void payWithAlipay(String orderInfo) {
        Map<String, String> resultMap = new PayTask((Activity) getContext()).payV2(orderInfo, true);
        PayResult payResult = new PayResult(resultMap);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            TrackingManager trackingManager = TrackingManager.getInstance();
            trackingManager.reportEvent(PaymentState.outTradeNo, PaymentState.payChannel, "CNY", PaymentState.amount);
            ThreadUtils.runOnUiThread(() -> closeDialog());
        } else {
            if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtil.toastShortMessage("取消支付，支付未完成");
            } else {
                ToastUtil.toastShortMessage("支付失败:" + payResult);
            }
        }
    }

    public final void payInBackground(String orderInfo) {
        BackgroundExecutor.execute(() -> payWithAlipay(orderInfo));
    }

    /**
     * Copies the server's prepay fields into a WxPayRequest, hands it to PayManager and closes the
     * dialog at once; this method does not wait for the payment result.
     */
    public final void invokeWxPay(WxPayResponse.OrderInfoBean orderInfoBean) {
        WxPayRequest request = new WxPayRequest();
        request.setAppId(orderInfoBean.getAppid());
        request.setNonceStr(orderInfoBean.getNonceStr());
        request.setPrepayId(orderInfoBean.getPrepayId());
        request.setPartnerId(orderInfoBean.getPartnerid());
        request.setPaySign(orderInfoBean.getPaySign());
        request.setTimeStamp(orderInfoBean.getTimeStamp());
        request.setPackage(orderInfoBean.getPackageX());
        new WxPayRequest.WxPayRequestBuilder().setType(2);
        PayManager.getInstance().sendWxPayRequest(request);
        dismiss();
    }

    public final void showPayLoading() {
        // Any earlier loading dialog is dismissed first so that only the newest one is held in
        // loadingDialog.
        hideLoading();
        loadingDialog = new LoadingDialog((Activity) getContext());
        loadingDialog.setMessage("正在获取订单信息");
        loadingDialog.show();
    }

    /**
     * Does nothing until a loading dialog has been shown; the reference is kept after dismissing.
     */
    public void hideLoading(){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
