/*
 * Shows a full-width bottom-sheet cashier where the user picks Alipay or WeChat Pay, accepts the
 * recharge or membership agreement, and pays for a recharge or a membership purchase. Callers fill
 * the public fields through the setters before the sheet is created. onCreate binds the views,
 * works out any coupon-reduced price in updateRechargeInfo and routes clicks to onClick. The pay
 * button posts userRechargeRecord, parses the channel-specific order in onSuccess and passes it
 * through handlePayResponse to startAlipayPayment or payWithWechat. Order number, channel and
 * amount are stored in the static PaymentState fields so the Alipay success branch can report them
 * to TrackingManager.
 */
package com.zy.gamapp.dialogs;

import app.recharge.GiftBagMemberAdapter;
import recharge.RechargeConfig;

import app.dialog.LoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import pay.PayManager;
import pay.WxPayRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;

import payment.PaymentState;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.databinding.DialogCashierBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.TrackingManager;
import com.zy.gamapp.model.responseBean.AliPayResponse;
import com.zy.gamapp.model.responseBean.Knapsack;
import com.zy.gamapp.model.responseBean.PayResult;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.model.responseBean.WxPayResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.BackgroundExecutor;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.ThreadUtils;

import com.cy.yuetian.R;

import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * onCreate registers this view with EventBus and the overridden dismiss unregisters it, which
 * keeps the two calls paired for each showing.
 */
public class CashierDialog extends BottomPopupView {
    /**
     * 0 means no channel chosen, which onClick rejects, 1 is Alipay and 2 is WeChat Pay;
     * setupAgreement preselects 2.
     */
    public int payType;
    /**
     * This is the amount sent to the server as rechargePrice. It is also the fallback for the
     * button label and PaymentState.amount when rechargePrice is empty.
     */
    public String money;
    public boolean buyVip;
    public boolean giveVip;
    public String vipExpire;
    public String diamond;
    public String name;
    public PayCallback callback;
    /**
     * Set only by updateRechargeInfo from rechargeInfo, possibly lowered by a coupon; it affects
     * the label and the tracked amount, not the request.
     */
    public String rechargePrice;
    public int rechargeConfigId;
    public String targetUserId;
    public DialogCashierBinding cashierBinding;
    public LoadingDialog loadingDialog;
    /**
     * Sent as knapsackId only when greater than zero, so 0 means no coupon.
     */
    public int knapsackId;
    public RechargeResponse.RechargeConfigListBean rechargeInfo;
    public java.util.List<RechargeResponse.GiftBagMember> giftBagMembers;
    /**
     * onFinished runs after any Alipay outcome and right after WeChat Pay is launched; onFailed
     * runs only for failure code 1013.
     */
    public interface PayCallback {
        void onFinished();
        void onFailed();
    }

    public CashierDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_cashier;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int type = event.getType();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cashierBinding = DialogCashierBinding.bind(getRootView().findViewById(R.id.container));
        EventBus.getDefault().register(this);

        // 确保rechargeInfo信息显示正确
        updateRechargeInfo();

        if (!buyVip) {
            cashierBinding.aliPayTv.setBackgroundResource(R.drawable.selector_msg_manager);
            cashierBinding.wxPayTv.setBackgroundResource(R.drawable.selector_msg_manager);
            // rechargePrice has just been set by updateRechargeInfo, so with a price of "30" and a
            // 5-yuan coupon the button reads 确认充值 25元.
            String price = TextUtils.isEmpty(rechargePrice) ? money : rechargePrice;
            cashierBinding.payBtn.setText(TextUtils.isEmpty(price) ? "确认充值" : String.format("确认充值 %s元", price));
            cashierBinding.payBtn.setTextColor(getResources().getColor(R.color.btn_txt));
            cashierBinding.payBtn.setBackgroundResource(R.drawable.bg_sure_btn);
        } else {
            cashierBinding.aliPayTv.setBackgroundResource(R.drawable.selector_vip_pay);
            cashierBinding.wxPayTv.setBackgroundResource(R.drawable.selector_vip_pay);
            cashierBinding.payBtn.setText("立即支付");
            cashierBinding.payBtn.setTextColor(Color.parseColor("#FFDC9C"));
            cashierBinding.payBtn.setBackgroundResource(R.drawable.bg_buy_vip_btn2);
        }

        // The gift bag row appears only for a non-null, non-empty list; otherwise it is removed
        // from layout with GONE.
        if (giftBagMembers != null && !giftBagMembers.isEmpty()) {
            cashierBinding.bagLayout.setVisibility(View.VISIBLE);
            GiftBagMemberAdapter giftBagMemberAdapter = new GiftBagMemberAdapter(
                    R.layout.item_recharge_reward_gift_bag);
            cashierBinding.giftBagRcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            giftBagMemberAdapter.setShowBracket(false);
            giftBagMemberAdapter.setFirstRecharge(true);
            cashierBinding.giftBagRcv.setAdapter(giftBagMemberAdapter);
            giftBagMemberAdapter.setList(giftBagMembers);
        } else {
            cashierBinding.bagLayout.setVisibility(View.GONE);
        }

        setupAgreement();

        // Each touch event, including down and up, calls performClick; returning false leaves the
        // event unconsumed so normal touch handling still runs.
        cashierBinding.aliPayTv.setOnTouchListener((v, event) -> {

            cashierBinding.aliPayTv.performClick();
            return false;
        });
        cashierBinding.wxPayTv.setOnTouchListener((v, event) -> {

            cashierBinding.wxPayTv.performClick();
            return false;
        });

        // Clicks on these four ids are funnelled into onClick, which tells them apart by view id.
        FamilyViewKt.setClickListeners(getRootView(), new int[]{
                R.id.close_iv,
                R.id.wx_pay_ll,
                R.id.ali_pay_ll,
                R.id.pay_btn
        }, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
                onClick(v);
                return null;
            }
        });
    }

    @Override
    public int getMaxWidth() {
        // Uses the whole screen width so the sheet is not narrowed by the popup's default maximum.
        return ScreenUtils.getScreenWidth();
    }

    /**
     * Builds the agreement line with one tappable title and then resets the payment channel to
     * WeChat Pay.
     */
    public final void setupAgreement() {

        String originalText;
        if (buyVip) {
            originalText = "阅读并同意《增值服务协议》";
        } else {
            originalText = "阅读并同意《用户充值协议》";
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originalText);

        // The span runs from 《 through 》 inclusive; in 阅读并同意《增值服务协议》 that is start 5 and end 13,
        // so the brackets are part of the link.
        int serviceProtocolStartIndex = originalText.indexOf("《");
        int serviceProtocolEndIndex = originalText.indexOf("》") + 1;
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // buyVip is read when tapped, so the page opened matches the current mode.
                if (buyVip) {
                    WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.memberProtocolUrl), "增值服务协议");
                } else {
                    WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.rechargeProtocolUrl), "用户充值协议");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#4381DE"));
                ds.setUnderlineText(false);
            }
        }, serviceProtocolStartIndex, serviceProtocolEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        cashierBinding.agreementText.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        cashierBinding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        selectPayType(2);
    }

    /**
     * Pay checks run in a fixed order: agreement ticked, channel chosen, WeChat installed when
     * channel is 2, then a non-empty money. The first failure shows a toast and stops.
     */
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.close_iv) {
            dismiss();

        } else if (vId == R.id.wx_pay_ll) {
            selectPayType(2); // 微信支付类型
        } else if (vId == R.id.ali_pay_ll) {
            selectPayType(1); // 支付宝支付类型
        } else if (vId == R.id.pay_btn) {
            if (!cashierBinding.protocolCb.isChecked()) {
                ToastUtil.toastShortMessage("请先仔细阅读用户充值协议并同意");
                return;
            }

            if (payType == 0) {
                ToastUtil.toastShortMessage("没有选择支付方式");
                return;
            }

            // 检查是否安装微信
            if (payType == 2 && !PayManager.getInstance().isWxInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }

            // The loading dialog appears before the money check, so an empty money has to hide it
            // again.
            showOrderLoading();
            if (TextUtils.isEmpty(money)) {
                hideLoading();
                ToastUtil.toastShortMessage("请选择金额");
                return;
            }
            // The coupon-adjusted rechargePrice wins over money, as on the pay button. This throws
            // on a non-numeric amount string. The value is kept globally for the later tracking
            // report.
            PaymentState.amount = Float.parseFloat(TextUtils.isEmpty(rechargePrice) ? money : rechargePrice);
            // getContext() must be an instance of LifecycleOwner, otherwise this cast throws.
            requestRecharge(((LifecycleOwner) getContext()), rechargeConfigId, payType);
        }
    }

    /**
     * Values other than 1 and 2 still set payType but leave both backgrounds unchanged.
     */
    public final void selectPayType(int type) {
        this.payType = type; // 更新支付类型

        switch (type) {
            case 1: // 支付宝
                cashierBinding.aliPayTv.setBackgroundResource(R.mipmap.ic_hobby_selected);
                cashierBinding.wxPayTv.setBackgroundResource(R.mipmap.ic_hobby_unselected);
                break;
            case 2: // 微信
                cashierBinding.aliPayTv.setBackgroundResource(R.mipmap.ic_hobby_unselected);
                cashierBinding.wxPayTv.setBackgroundResource(R.mipmap.ic_hobby_selected);
                break;
        }
    }

    /**
     * Hides any earlier loading dialog before replacing the reference. The context must be an
     * Activity or the cast throws.
     */
    public final void showOrderLoading() {
        hideLoading();
        loadingDialog = new LoadingDialog((Activity) getContext());
        loadingDialog.setMessage("正在获取订单信息");
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Also hides the loading dialog and drops the EventBus registration, so no event reaches a
        // dismissed sheet.
        super.dismiss();
        hideLoading();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the order request from the dialog fields and, on success, hands the parsed order to
     * handlePayResponse.
     */
    public void requestRecharge(LifecycleOwner activity, int id,
                                int rechargeType) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("rechargeConfigId", id);
        map.put("rechargeType", rechargeType);
        // The raw money is sent, not the coupon-reduced rechargePrice; the coupon travels only as
        // knapsackId.
        map.put("rechargePrice", money);

        // 如果有选中的卡券，添加卡券ID
        int knapsackId = this.knapsackId;
        if (knapsackId > 0) {
            map.put("knapsackId", knapsackId);
        }

        // Defaults the target to the current user and writes it back into the field, so later
        // requests reuse it.
        if (TextUtils.isEmpty(targetUserId)) {
            targetUserId = UserInfo.getInstance().getUserId();
        }

        // Only membership purchases send businessType 2 and targetUserId.
        if (buyVip) {
            map.put("businessType", 2);
            map.put("targetUserId", targetUserId);
        }
        // Recharges use report code 26 and also send the scene value; membership purchases use 99
        // and send no scene.
        int reportCode =26;
        if (buyVip) {
            reportCode = 99;
        }
        if (reportCode == 26) {
            map.put("scene", RechargeConfig.scene.getValue());
        }
        NetUtils.postApiResponse(activity, reportCode, "userRechargeRecord", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                // Every failure branch hides the loading dialog; 120210 opens a tip dialog, 120218
                // also runs the certification check, and 1013 also notifies callback.onFailed.
                hideLoading();
                if (code == 120210) {
                    DialogHelper.getInstance().showTipMessageDialog(getContext(), errorMsg);
                } else if (code == 120218) {
                    TimeFormatUtils.checkCertificationDialog(getContext());
                    ToastUtil.toastShortMessage(errorMsg);
                } else if (code == 1013) {
                    ToastUtil.toastShortMessage(errorMsg);
                    if (callback != null) {
                        callback.onFailed();
                    }
                } else {
                    ToastUtil.toastShortMessage(errorMsg);
                }
            }

            @Override
            public void onServerFailure(int code, String errorMsg) {
                // Message handling is left to the base callback; this override only adds hiding
                // the loading dialog.
                super.onServerFailure(code, errorMsg);
                hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // data is a JSON string parsed a second time into the channel's response type; any
                // other rechargeType leaves the response null, so the toast branch runs.
                String rechargeString = response.getData();
                BaseResponse rechargeResponse = null;
                Gson gson = new Gson();
                if (rechargeType == 1) {
                    rechargeResponse = gson.fromJson(rechargeString, AliPayResponse.class);
                    PaymentState.payChannel = "alipay";

                }
                if (rechargeType == 2) {
                    rechargeResponse = gson.fromJson(rechargeString, WxPayResponse.class);
                    PaymentState.payChannel = "weixinpay";

                }
                hideLoading();
                // A non-zero inner resultCode shows the outer response's resultInfo and starts no
                // payment.
                if (rechargeResponse == null || rechargeResponse.getResultCode() != 0) {
                    ToastUtil.toastShortMessage(response.getResultInfo());
                    return;
                }
                // TrackingManager is enabled or disabled from the userReport flag in the same data
                // string before the payment starts.
                boolean isUserReport = JsonUtils.getBoolean(rechargeString, "userReport");
                TrackingManager.getInstance().setEnabled(isUserReport);
                handlePayResponse(rechargeResponse, rechargeType);
            }
        });
    }

    /**
     * The casts rely on onSuccess having parsed AliPayResponse for type 1 and WxPayResponse for
     * type 2.
     */
    public void handlePayResponse(BaseResponse response, int rechargeType) {
        if (rechargeType == 1) {
            AliPayResponse aliPayResponse = (AliPayResponse) response;
            AppLogger.logWarn(aliPayResponse.getOrderInfo());
            // orderInfo is URL-encoded, so the tags match out_trade_no":" and ","subject in
            // encoded form; an orderInfo containing out_trade_no%22%3A%22ABC%22%2C%22subject gives
            // ABC, and an absent tag gives an empty string.
            PaymentState.outTradeNo = substringBetween(aliPayResponse.getOrderInfo(), "out_trade_no%22%3A%22", "%22%2C%22subject");
            startAlipayPayment(aliPayResponse.getOrderInfo());
        } else if (rechargeType == 2) {
            WxPayResponse wxPayResponse = (WxPayResponse) response;
            PaymentState.outTradeNo = wxPayResponse.getOrderInfoBean().getOutTradeNo();
            payWithWechat(wxPayResponse.getOrderInfoBean());
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it must not run on the main thread.
     */
    public final void startAlipayPayment(String orderInfo) {
        // 启动独立线程处理支付宝支付
        BackgroundExecutor.execute(() -> handlePayResult(orderInfo));
    }

    private void handlePayResult(String orderInfo) {
        // Runs on the background executor; the PayTask needs the dialog's context as an Activity.
        PayTask alipay = new PayTask((Activity) getContext());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        PayResult payResult = new PayResult(result);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // Status "9000" is handled as success: it reports the payment from PaymentState, then
        // posts a RECHARGE event. For memberships the event carries the builder as JSON; for
        // recharges it is a plain event plus a toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            AppLogger.logInfo("/支付成功/" + payResult);
            TrackingManager.getInstance().reportEvent(
                    PaymentState.outTradeNo,
                    PaymentState.payChannel,
                    "CNY",
                    PaymentState.amount);
            WxPayRequest.WxPayRequestBuilder builder = new WxPayRequest.WxPayRequestBuilder();
            builder.setDiamond(diamond);
            builder.setName(name);
            builder.setPayType(1);
            if (buyVip) {
                builder.setVipExpire(vipExpire);
                String operation = giveVip ? "giveVip" : "buyVip";
                builder.setOperation(operation);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.RECHARGE, GsonUtils.toJson(builder)));
            } else {
                // Toasts are posted to the main thread because this method runs on the background
                // executor.
                ThreadUtils.runOnMainThread(() -> showRechargeSuccessToast());
                EventBus.getDefault().post(new MessageEvent(MessageEvent.RECHARGE));
            }
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户取消支付
            ThreadUtils.runOnMainThread(() -> showRechargeCancelledToast());
        } else {
            // 支付失败
            AppLogger.logInfo("/支付失败/" + payResult);
            ThreadUtils.runOnMainThread(() -> showRechargeFailedToast());
        }
        // Runs after every outcome, so callers receive onFinished on success, cancel and failure
        // alike, on the main thread.
        ThreadUtils.runOnMainThread(() -> dismissWithCallback());
    }

    public static void showRechargeSuccessToast() {
        ToastUtils.showShort("充值成功");
    }

    private void dismissWithCallback() {
        dismiss();
        if (callback != null) {
            callback.onFinished();
        }
    }

    public static void showRechargeFailedToast() {
        ToastUtils.showShort("充值失败");
    }

    public static void showRechargeCancelledToast() {
        ToastUtils.showShort("充值取消");
    }

    /**
     * Copies the server's order fields into the WeChat request. Membership details go in extra
     * only when buyVip is set, and the sheet closes and calls onFinished right after launching,
     * without waiting for the payment result.
     */
    public final void payWithWechat(WxPayResponse.OrderInfoBean orderInfoBean) {
        WxPayRequest payRequest = new WxPayRequest();
        payRequest.setAppId(orderInfoBean.getAppid());
        payRequest.setNonceStr(orderInfoBean.getNonceStr());
        payRequest.setPrepayId(orderInfoBean.getPrepayId());
        payRequest.setPartnerId(orderInfoBean.getPartnerid());
        payRequest.setPaySign(orderInfoBean.getPaySign());
        payRequest.setTimeStamp(orderInfoBean.getTimeStamp());
        payRequest.setPackageValue(orderInfoBean.getPackageX());

        WxPayRequest.WxPayRequestBuilder builder = new WxPayRequest.WxPayRequestBuilder();
        builder.setPayType(2);
        if (buyVip) {
            builder.setVipExpire(vipExpire);
            builder.setName(name);
            builder.setDiamond(diamond);
            String operation = giveVip ? "giveVip" : "buyVip";
            builder.setOperation(operation);
            payRequest.setExtra(GsonUtils.toJson(builder));
        }
        PayManager.getInstance().startWxPay(payRequest);
        dismiss();
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Uses the first occurrence of each tag and returns an empty string when either tag is
     * missing.
     */
    public String substringBetween(String str, String startTag, String endTag) {
        if (str.indexOf(startTag) < 0) {
            return "";
        }
        if (str.indexOf(endTag) < 0) {
            return "";
        }
        return str.substring(str.indexOf(startTag) + startTag.length(), str.indexOf(endTag));
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setGiveVip(boolean giveVip) {
        this.giveVip = giveVip;
    }

    public void setVipExpire(String vipExpire) {
        this.vipExpire = vipExpire;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * Read by onCreate for styling and the agreement text, and again at payment time for the
     * request and the result handling.
     */
    public void setBuyVip(boolean buyVip) {
        this.buyVip = buyVip;
    }

    public void setRechargeConfigId(int rechargeConfigId) {
        this.rechargeConfigId = rechargeConfigId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    /**
     * 更新充值信息显示
     */
    public final void updateRechargeInfo() {
        // 只在非会员充值模式下显示充值信息
        if (!buyVip && rechargeInfo != null && !TextUtils.isEmpty(rechargeInfo.getRechargeAmount())) {
            cashierBinding.rechargeInfoLayout.setVisibility(View.VISIBLE);

            cashierBinding.rechargeAmountTv.setText(rechargeInfo.getRechargeAmount() + "绵币");
            cashierBinding.rechargePriceTv.setText(rechargeInfo.getRechargePrice() + "元");
            // Starts from the undiscounted price; the coupon branch below may overwrite it.
            rechargePrice = rechargeInfo.getRechargePrice();
            // 处理首充奖励显示
            String firstRechargeReward = rechargeInfo.getFirstRechargeReward();
            // A reward of "10" or "2.5" shows as +10绵币 or +2.5绵币. Non-numeric text is shown
            // unchanged, and empty or "0" hides the view.
            if (!TextUtils.isEmpty(firstRechargeReward) && !"0".equals(firstRechargeReward)) {
                cashierBinding.rechargeRewardTv.setVisibility(View.VISIBLE);
                String rewardText = firstRechargeReward.matches("\\d+(\\.\\d+)?") ?
                        "+" + firstRechargeReward + "绵币" : firstRechargeReward;
                cashierBinding.rechargeRewardTv.setText(rewardText);
            } else {
                cashierBinding.rechargeRewardTv.setVisibility(View.GONE);
            }
            Knapsack knapsack = rechargeInfo.getKnapsack();
            java.util.List<String> fitTypeList = knapsack == null ? null : knapsack.getFitType();
            // The coupon applies only when its fitType list contains the exact price string, so
            // "30" does not match an entry of "30.00".
            boolean showCoupon = knapsack != null && fitTypeList != null && fitTypeList.contains(rechargeInfo.getRechargePrice());
            if (showCoupon) {
                java.math.BigDecimal rechargePriceDecimal = new java.math.BigDecimal(rechargeInfo.getRechargePrice());
                java.math.BigDecimal discountAmount;
                java.math.BigDecimal finalAmount;
                // Mode 10 subtracts a fixed value and never goes below 0.01: at price 30, a value
                // of 5 gives discount 5 and final 25, while a value of 50 gives final 0.01 and
                // discount 29.99.
                if (knapsack.getUseMode() == 10) {
                    java.math.BigDecimal knapsackValue = (knapsack.getValue() == null)
                            ? java.math.BigDecimal.ZERO
                            : new java.math.BigDecimal(String.valueOf(knapsack.getValue()));
                    if (knapsackValue.compareTo(rechargePriceDecimal) >= 0) {
                        finalAmount = new java.math.BigDecimal("0.01");
                        discountAmount = rechargePriceDecimal.subtract(finalAmount);
                    } else {
                        discountAmount = knapsackValue;
                        finalAmount = rechargePriceDecimal.subtract(discountAmount);
                    }
                } else if (knapsack.getUseMode() == 11) {
                    // Mode 11 treats the truncated integer value as the percentage paid: at price
                    // 30, a value of 80 gives final 30×80/100 = 24 and discount 6.
                    java.math.BigDecimal discountRate = java.math.BigDecimal.valueOf(knapsack.getValue() == null ? 0 : knapsack.getValue().intValue());
                    finalAmount = rechargePriceDecimal.multiply(discountRate).divide(java.math.BigDecimal.valueOf(100L));
                    discountAmount = rechargePriceDecimal.subtract(finalAmount);
                } else {
                    // Any other mode hides the coupon row and returns early, leaving rechargePrice
                    // and the price label undiscounted.
                    cashierBinding.couponInfoLayout.setVisibility(View.GONE);
                    return;
                }
                cashierBinding.couponInfoLayout.setVisibility(View.VISIBLE);
                cashierBinding.couponDiscountTv.setText("-" + formatDecimal(discountAmount) + "元");
                // The label and the tracked amount now use the discounted price, while the request
                // still sends money.
                rechargePrice = formatDecimal(finalAmount);
                cashierBinding.rechargePriceTv.setText(rechargePrice + "元");
            } else {
                cashierBinding.couponInfoLayout.setVisibility(View.GONE);
            }
        } else {
            cashierBinding.rechargeInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Drops trailing zeros and avoids exponent notation, so 25.50 becomes "25.5" and 24.00 becomes
     * "24".
     */
    public final String formatDecimal(java.math.BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    public int getKnapsackId() {
        return knapsackId;
    }

    public void setKnapsackId(int knapsackId) {
        this.knapsackId = knapsackId;
    }

    /**
     * Takes effect only if set before onCreate, since updateRechargeInfo is called from nowhere
     * else in this class.
     */
    public void setRechargeInfo(RechargeResponse.RechargeConfigListBean rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
    }

    public void setGiftBagMembers(java.util.List<RechargeResponse.GiftBagMember> giftBagMembers) {
        this.giftBagMembers = giftBagMembers;
    }


}
