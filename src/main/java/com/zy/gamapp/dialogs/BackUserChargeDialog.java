/*
 * Shows a centered recharge offer built from a RechargeResponse: a gift bag image and its worth,
 * the recharge amount, the bag's members in a horizontal list, a choice between pay type 1 and 2,
 * and a countdown to the offer's end. The pay button posts an order request. On success the order
 * data is parsed per pay type, and either the Alipay SDK runs on a background thread or a WeChat
 * pay request is sent. PaymentState's static amount, payChannel and outTradeNo are filled along
 * this path and read back when Alipay reports success. setRechargeResponse must be called before
 * the dialog is shown, because onCreate dereferences it.
 */
package com.zy.gamapp.dialogs;

import app.dialog.LoadingDialog;

import app.recharge.GiftBagMemberAdapter;
import recharge.RechargeConfig;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import pay.PayManager;
import pay.WxPayRequest;

import payment.PaymentState;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.google.gson.Gson;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.CountDownTimerHelper;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.BackUserChargeDialogBinding;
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
import com.zy.gamapp.utils.PointReporter;

import java.util.Map;

public class BackUserChargeDialog extends BaseCenterPopWindow<BackUserChargeDialogBinding, RechargeResponse> {
    /**
     * Stays 1 unless a pay type flagged as default, or a tap, changes it. Its values match the
     * cases in selectPayType and handlePayResponse.
     */
    public int payType = 1;
    public RechargeResponse rechargeResponse;
    public GiftBagMemberAdapter rewardAdapter;
    public int rechargeConfigId;
    public String rechargePrice;
    public long endTime;
    public CountDownTimer countDownTimer;

    public LoadingDialog loadingDialog;

    public void setRechargeResponse(RechargeResponse rechargeResponse) {
        this.rechargeResponse = rechargeResponse;
    }

    public BackUserChargeDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_back_user_charge;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // rechargeResponse is dereferenced without a null check, so it must be set before show.
        RechargeResponse.RechargeConfigListBean rechargeConfig = rechargeResponse.getRechargeConfig();
        RechargeResponse.GiftBagListBean giftBag = rechargeResponse.getGiftBag();
        GlideImageLoader.loadOriginalSize(getContext(), giftBag.getExt02(), dataBinding.titleIv);
        GlideImageLoader.loadOriginalSize(getContext(), R.mipmap.ic_charge_diamond, dataBinding.rechargeAmountIv);
        rechargePrice = rechargeConfig.getRechargePrice();
        rechargeConfigId = rechargeConfig.getRechargeConfigId();
        // The end time is in seconds and is converted to milliseconds in long arithmetic. For
        // example, 120 becomes 120000.
        endTime = rechargeResponse.getRechargeEndTime() * 1000L;

        String worthStr = giftBag.getValue();
        dataBinding.worthTv.setText(ColorTextUtils.setSignalSpanClick(String.format("购买可得价值%s元好礼", worthStr), giftBag.getValue(), "#FF4E90", 16, null));
        dataBinding.rechargeAmountTv.setText(rechargeConfig.getRechargeAmount() + "绵币");

        rewardAdapter = new GiftBagMemberAdapter(R.layout.item_back_user_reward_bag);
        rewardAdapter.setFirstRecharge(true);
        dataBinding.giftBagRcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dataBinding.giftBagRcv.setAdapter(rewardAdapter);

        rewardAdapter.setShowBracket(false);
        rewardAdapter.setList(giftBag.getGiftBagMembers());

        // Every flagged type is applied in list order, so if several are flagged the last one
        // wins. If none is flagged, payType stays 1 and neither icon is set.
        for (int i = 0; i < rechargeResponse.getRechargeTypeList().size(); i++) {
            RechargeResponse.RechargeTypeListBean rechargeTypeList = rechargeResponse.getRechargeTypeList().get(i);
            if (rechargeTypeList.getIsDefault() == 1) {
                selectPayType(rechargeTypeList.getId());
            }
        }
        dataBinding.payBtn.setOnClickListener(v -> {
            // This check runs before showLoading, so there is no spinner to hide on this path.
            if (payType == 2 && !PayManager.getInstance().isWxInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }
            showLoading();
            // Reached after showLoading, so this early return has to hide the spinner itself.
            if (TextUtils.isEmpty(rechargePrice)) {
                ToastUtil.toastShortMessage("请选择金额");
                hideLoading();
                return;
            }
            // Float.parseFloat throws on a non-numeric price. The value is kept in PaymentState
            // for the purchase report after Alipay succeeds.
            PaymentState.amount = Float.parseFloat(rechargePrice);
            // The dialog's context must be a LifecycleOwner, or this cast throws
            // ClassCastException.
            requestRecharge(((LifecycleOwner) getContext()), rechargeConfigId, payType);
        });
        dataBinding.closeIv.setOnClickListener(v -> dismiss());

        //支付宝
        dataBinding.aliPayLayout.setOnClickListener(v -> selectPayType(1));
        dataBinding.wxPayLayout.setOnClickListener(v -> selectPayType(2));
        // The countdown starts only while the end time is still ahead. It ticks every 1000 ms,
        // shows "已结束" on finish, and is cancelled when the dialog is dismissed.
        if ((endTime - System.currentTimeMillis()) > 0) {
            countDownTimer = CountDownTimerHelper.getCountDownTimer()
                    .setCountDownInterval(1000L)//倒计时间隔   单位/毫秒
                    .setMillisInFuture(endTime - System.currentTimeMillis())//距离倒计时结束的时间   单位/毫秒
                    .setTickDelegate(millisUntilFinished -> {
                        updateCountdown(millisUntilFinished);
                    })//每个倒计时间隔所作的事
                    .setFinishDelegate(() -> {
                        onCountdownFinish();
                    })//倒计时结束所触发的事件方法
                    .start();
        } else {
            dataBinding.countdownTv.setText("已结束");
        }


        ArrayMap<String, Object> detailMap = new ArrayMap<>();
        detailMap.put("activityId", rechargeConfig.getRechargeConfigId());
        detailMap.put("num", rechargeConfig.getRechargeAmount());
        PointReporter.INSTANCE.recordEvent("recharge_back_popup_show", detailMap);
    }

    /**
     * Method reference used from the Alipay background thread through ThreadUtils.runOnUiThread.
     */
    private void dismissDialog() {
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void updateCountdown(long millisUntilFinished) {
        dataBinding.countdownTv.setText(DateTimeUtil.getDatePoor(millisUntilFinished) + "后失效");
    }

    private void onCountdownFinish() {
        dataBinding.countdownTv.setText("已结束");
    }

    /**
     * The price comes from the rechargePrice field, not from a parameter. The config id and type
     * are passed in by the caller.
     */
    public void requestRecharge(LifecycleOwner lifecycleOwner, int rechargeConfigId, int rechargeType) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("rechargeConfigId", rechargeConfigId);
        params.put("rechargeType", rechargeType);   //充值类型（1.支付宝 2.微信）
        params.put("rechargePrice", rechargePrice);
        params.put("scene", RechargeConfig.INSTANCE.getScene());

        // Each callback path below hides the loading dialog before showing any message or starting
        // a payment.
        NetUtils.postApiResponse(lifecycleOwner, 26, "userRechargeRecord", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onFailure(int httpCode, String errorMsg) {
                hideLoading();
                ToastUtil.toastShortMessage(errorMsg);
            }

            @Override
            public void onServerFailure(int resultCode, String resultInfo) {
                super.onServerFailure(resultCode, resultInfo);
                hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // The data string is parsed into the class for the chosen type. A type other than
                // 1 or 2 leaves responseParams null, which falls through to the toast of
                // response's resultInfo.
                String data = response.getData();
                Gson gson = new Gson();
                BaseResponse responseParams = null;

                if (rechargeType == 1) {  // 1.支付宝 2.微信
                    responseParams = gson.fromJson(data, AliPayResponse.class);
                    PaymentState.payChannel = "alipay";
                }
                if (rechargeType == 2) {
                    responseParams = gson.fromJson(data, WxPayResponse.class);
                    PaymentState.payChannel = "weixinpay";
                }

                hideLoading();
                // The resultCode checked here is the one from the parsed inner object, not from
                // the outer response.
                if (responseParams != null && responseParams.getResultCode() == 0) {
                    // The userReport flag in the order data switches purchase tracking on or off
                    // before payment starts.
                    boolean isReport = JsonUtils.getBoolean(data, "userReport");
                    TrackingManager.getInstance().setEnabled(isReport);

                    handlePayResponse(responseParams, rechargeType);//充值类型（1.支付宝 2.微信）
                } else {
                    ToastUtil.toastShortMessage(response.getResultInfo());
                }
            }

        });

    }

    /**
     * Returns "" when either marker is missing and otherwise returns the text between the first
     * occurrences of the two markers. For example, input "aXbcY" with markers "X" and "Y" gives
     * start 2 and end 4, so the result is "bc". The first secondStr must not start before the end
     * of the first firstStr.
     */
    public String extractBetween(String input, String firstStr, String secondStr) {
        // 检查字符串中是否包含两个子字符串
        if (input.indexOf(firstStr) < 0) {
            return "";
        }
        if (input.indexOf(secondStr) < 0) {
            return "";
        }

        // 计算起始和结束位置
        int start = input.indexOf(firstStr) + firstStr.length();
        int end = input.indexOf(secondStr);

        // 使用substring方法提取子字符串
        return input.substring(start, end);
    }

    public final void startAliPayAsync(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on the background executor instead
        // of the calling thread.
        BackgroundExecutor.execute(() -> startAliPay(orderInfo));
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void showLoading() {
        // Hides any earlier spinner first, so only the newest LoadingDialog is referenced. The
        // context must be an Activity.
        hideLoading();
        loadingDialog = new LoadingDialog(((Activity) getContext()));
        loadingDialog.setMessage("正在获取订单信息");
        loadingDialog.show();
    }

    private void startAliPay(String orderInfo) {
        PayTask alipay = new PayTask((Activity) getContext());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResult();// 可能为空
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // Reads the trade number, channel and amount stored in PaymentState by
            // handlePayResponse and the pay button.
            TrackingManager.getInstance().reportEvent(PaymentState.outTradeNo, PaymentState.payChannel, "CNY", PaymentState.amount);

            // This runs on the background executor, so the dismiss is posted to the UI thread.
            ThreadUtils.runOnUiThread(this::dismissDialog);
        } else if (TextUtils.equals(resultStatus, "6001")) { //"6001" 为取消支付
            ToastUtil.toastShortMessage("取消支付，支付未完成");
        } else {
            // 其他值代表支付失败
            ToastUtil.toastShortMessage("支付失败:" + payResult);
        }
    }

    /**
     * Copies the server's order fields into a WxPayRequest and sends it. The dialog dismisses as
     * soon as the request is sent, while the Alipay path dismisses only on a success status.
     */
    public final void payWithWx(WxPayResponse.OrderInfoBean orderInfoBean) {

        WxPayRequest wxPayRequest = new WxPayRequest();
        wxPayRequest.setAppId(orderInfoBean.getAppid());
        wxPayRequest.setNonceStr(orderInfoBean.getNonceStr());
        wxPayRequest.setPrepayId(orderInfoBean.getPrepayId());

        wxPayRequest.setPartnerId(orderInfoBean.getPartnerid());
        wxPayRequest.setPaySign(orderInfoBean.getPaySign());
        wxPayRequest.setTimeStamp(orderInfoBean.getTimeStamp());
        wxPayRequest.setPackageValue(orderInfoBean.getPackageX());

        WxPayRequest.WxPayRequestBuilder wxPayRequestBuilder = new WxPayRequest.WxPayRequestBuilder();
        wxPayRequestBuilder.setType(2);
        //微信支付请求
        PayManager.getInstance().sendWxRequest(wxPayRequest);
        dismiss();
    }

    /**
     * An id other than 1 or 2 is still stored in payType but leaves both icons unchanged.
     */
    public final void selectPayType(int checkedId) {
        payType = checkedId;
        switch (checkedId) {
            case 1:
                dataBinding.aliPayIv.setImageResource(R.mipmap.ic_back_user_checked);
                dataBinding.wxPayIv.setImageResource(R.mipmap.ic_back_user_uncheck);
                break;
            case 2:
                dataBinding.aliPayIv.setImageResource(R.mipmap.ic_back_user_uncheck);
                dataBinding.wxPayIv.setImageResource(R.mipmap.ic_back_user_checked);
                break;
        }
    }


    public void handlePayResponse(BaseResponse responseParams, int rechargeType) {
        switch (rechargeType) {
            case 1:
                //支付宝
                AliPayResponse aliResponse = (AliPayResponse) responseParams;
                AppLogger.logWarn(aliResponse.getOrderInfo());
                // Cuts the trade number out of the encoded order string between two fixed markers.
                // If either marker is missing, outTradeNo becomes "" and the payment still starts.
                PaymentState.outTradeNo = extractBetween(aliResponse.getOrderInfo(), "out_trade_no%22%3A%22", "%22%2C%22subject");
                startAliPayAsync(aliResponse.getOrderInfo());
                break;
            case 2:
                //微信
                WxPayResponse wxResponse = (WxPayResponse) responseParams;
                // WeChat order info carries the trade number as its own field, so no string
                // extraction is needed.
                PaymentState.outTradeNo = wxResponse.getOrderInfoBean().getOutTradeNo();
                payWithWx(wxResponse.getOrderInfoBean());
                break;
            default:
                break;
        }
    }


}
