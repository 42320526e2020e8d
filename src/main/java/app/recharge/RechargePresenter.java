/*
 * Drives the recharge screen through four server calls made for the current user: loading the
 * recharge list, loading recharge info for a scene and a required diamond amount, creating a paid
 * order, and reporting an order's trade number back with status 2. The two list calls share one
 * reply path that shows the list or an error. Order creation parses the reply by payment type,
 * records the channel in PaymentState, turns tracking on or off from the reply and hands the
 * parsed result to the view; its success, failure and server-failure paths each clear the loading
 * state.
 */
package app.recharge;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import payment.PaymentState;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.TrackingManager;
import com.zy.gamapp.model.responseBean.AliPayResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.model.responseBean.WxPayResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.TimeFormatUtils;

public class RechargePresenter extends BasePresenter<RechargeView> {

    /**
     * Uses request code 25 and the same callbacks as requestRechargeInfo, which differs only by
     * code 94 and its extra scene and requiredDiamond fields.
     */
    public void fetchRechargeList(LifecycleOwner lifecycleOwner) {
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        paraMap.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiData(lifecycleOwner, 25, "userBase",
                paraMap, RechargeResponse.class, new HttpCallback<RechargeResponse>() {
            @Override
            public void onSuccess(RechargeResponse rechargeResponse) {
                ((RechargeView) mvpView).showRechargeList(rechargeResponse.getResponseBean());
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                ((RechargeView) mvpView).showMessage(resultInfo);
                ((RechargeView) mvpView).showRechargeError();
            }
        });
    }

    public void requestRechargeInfo(LifecycleOwner lifecycleOwner, String scene, int requiredDiamond) {
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        paraMap.put("userId", UserInfo.getInstance().getUserId());
        paraMap.put("scene", scene);
        paraMap.put("requiredDiamond", requiredDiamond);
        NetUtils.postApiData(lifecycleOwner, 94, "userBase",
                paraMap, RechargeResponse.class, new HttpCallback<RechargeResponse>() {
            @Override
            public void onSuccess(RechargeResponse rechargeResponse) {
                ((RechargeView) mvpView).showRechargeList(rechargeResponse.getResponseBean());
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                ((RechargeView) mvpView).showMessage(resultInfo);
                ((RechargeView) mvpView).showRechargeError();
            }
        });
    }

    public void createRechargeOrder(LifecycleOwner lifecycleOwner, int rechargeConfigId, int rechargeType,
                                    int knapsackId, String scene) {
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        paraMap.put("userId", UserInfo.getInstance().getUserId());
        paraMap.put("rechargeConfigId", rechargeConfigId);
        paraMap.put("rechargeType", rechargeType);
        // knapsackId is sent only when positive, so 0 or a negative id leaves the key out of the
        // request.
        if (knapsackId > 0) {
            paraMap.put("knapsackId", knapsackId);
        }
        paraMap.put("scene", scene);
        NetUtils.postApiResponse(lifecycleOwner, 26, "userRechargeRecord",
                paraMap, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The data field is a JSON string that is parsed a second time into the
                // payment-specific response class chosen by rechargeType.
                String responseBean = baseResponse.getData();
                Gson gson = new Gson();
                BaseResponse payResponse = null;
                // Types 1 and 2 are checked separately; any other type leaves payResponse null,
                // which falls to the message branch below.
                if (rechargeType == 1) {//支付宝支付
                    payResponse = gson.fromJson(responseBean, AliPayResponse.class);
                    //记录支付方式
                    PaymentState.payChannel = "alipay";
                }
                if (rechargeType == 2) {//微信支付
                    payResponse = gson.fromJson(responseBean, WxPayResponse.class);
                    //记录支付方式
                    PaymentState.payChannel = "weixinpay";
                }
                // Success needs both a parsed reply and an inner result code of 0; otherwise the
                // outer response's message is shown.
                if (payResponse != null && payResponse.getResultCode() == 0) {
                    // userReport is read from the same raw JSON string and decides whether
                    // tracking is enabled before the view acts on the result.
                    boolean userReport = JsonUtils.getBoolean(responseBean, "userReport");
                    TrackingManager.getInstance().setEnabled(userReport);
                    ((RechargeView) mvpView).showPayResult(payResponse, rechargeType);
                } else {
                    ((RechargeView) mvpView).showMessage(baseResponse.getResultInfo());
                }
                ((RechargeView) mvpView).hideLoading();
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                ((RechargeView) mvpView).hideLoading();
                // The result code picks the reaction: 120210 opens a tip dialog on the top
                // activity, 120218 calls TimeFormatUtils.checkCertificationDialog on it and also
                // toasts, 1013 toasts and asks the view to reload recharge info, and any other
                // code only toasts.
                if (resultCode == 120210) {
                    DialogHelper.getInstance().showTipMessageDialog(ActivityUtils.getTopActivity(), resultInfo);
                } else if (resultCode == 120218) {
                    TimeFormatUtils.checkCertificationDialog(ActivityUtils.getTopActivity());
                    ToastUtil.toastShortMessage(resultInfo);
                } else if (resultCode == 1013) {
                    ToastUtil.toastShortMessage(resultInfo);
                    ((RechargeView) mvpView).reloadRechargeInfo();
                } else {
                    ToastUtil.toastShortMessage(resultInfo);
                }
            }

            @Override
            public void onServerFailure(int resultCode, String resultInfo) {
                // The base handling runs first, then the view's loading state is cleared.
                super.onServerFailure(resultCode, resultInfo);
                ((RechargeView) mvpView).hideLoading();
            }
        });
    }

    public void reportRechargeVoucher(LifecycleOwner lifecycleOwner, String out_trade_no) {
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        paraMap.put("userId", UserInfo.getInstance().getUserId());
        paraMap.put("outTradeNo", out_trade_no);
        // Status is always sent as 2, and the outcome is only logged and never reaches the view.
        paraMap.put("rechargeStatus", 2);
        NetUtils.postApiResponse(lifecycleOwner, 27, "userRechargeRecord",
                paraMap, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse recordResponse) {
                LogUtils.d("fk:", "reportRechargeVoucherId onSuccess");
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                LogUtils.d("fk:", "reportRechargeVoucherId onFailure");
            }
        });
    }
}
