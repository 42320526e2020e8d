/*
 * Handles the pre-call response for sendCallRequest and keeps knapsackId so the item reaches the
 * dial request. After the same coupon toast and optional details dialog as CallBeforeCallback,
 * both routes call requestDialParamsDefault directly with source 1. No further permission request
 * is made, because every caller of sendCallRequest has already been granted permissions.
 */
package com.zy.gamapp.helper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.network.HttpCallback;

public class CallBeforeKnapsackCallback extends HttpCallback<com.zy.gamapp.model.responseBean.CallBeforeResponse> {
    public final CallHelper2 helper;
    public final FragmentActivity activity;
    public final String userId;
    public final int type;
    public final long knapsackId;

    public CallBeforeKnapsackCallback(CallHelper2 helper, FragmentActivity activity, String userId, int type, long knapsackId) {
        this.helper = helper;
        this.activity = activity;
        this.userId = userId;
        this.type = type;
        this.knapsackId = knapsackId;
    }

    @Override
    public void onSuccess(com.zy.gamapp.model.responseBean.CallBeforeResponse responseBean) {
        if(responseBean.getResponseBean()!=null && !StringUtils.isEmpty(responseBean.getResponseBean().getCouponsTip())) {
            ToastUtil.toastShortMessage(responseBean.getResponseBean().getCouponsTip());
        }
        // With the dialog, the dial waits for its callback. The tip value reaches
        // startCallWithKnapsack but is not used.
        if (responseBean.getResponseBean() != null && responseBean.getResponseBean().isOpenCallDialog()) {
            DialogHelper.getInstance().showCallDetails(activity, userId, responseBean.getResponseBean(),
                    tip -> startCallWithKnapsack(activity, userId, type, knapsackId, tip));
        } else {
            // Without the dialog, the dial request is sent at once.
            helper.requestDialParamsDefault(activity, userId, type, knapsackId, 1);
        }
    }
    @Override
    public void onFailure(int code, String msg) {
        // Same inclusive 120210 to 120217 range as CallBeforeCallback.
        if(code >= 120210 && code <= 120217){
            DialogHelper.getInstance().showTipMessageDialog(activity, msg);
        }else {
            ToastUtil.toastShortMessage(msg);
        }
    }

    private void startCallWithKnapsack(
            FragmentActivity activity, String userId,
            int type, long knapsackId, String tip) {
        helper.requestDialParamsDefault(activity, userId, type, knapsackId, 1);
    }

    @Override
    public void onServerFailure(int code, String msg) {
        super.onServerFailure(code, msg);
    }
}
