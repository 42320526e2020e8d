/*
 * Handles the pre-call response for requestCallBefore. It toasts any coupon tip, shows the call
 * details dialog when the body asks for it, and then hands the dial to startAudioCall with
 * knapsackId -1, source 1 and stealth 0. Failure codes from 120210 to 120217 get a tip dialog; all
 * other failures get a toast.
 */
package com.zy.gamapp.helper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.network.HttpCallback;

public class CallBeforeCallback extends HttpCallback<com.zy.gamapp.model.responseBean.CallBeforeResponse> {
    public final CallHelper2 helper;
    public final FragmentActivity activity;
    public final String userId;
    public final int type;

    public CallBeforeCallback(CallHelper2 helper, FragmentActivity activity, String userId, int type) {
        this.helper = helper;
        this.activity = activity;
        this.userId = userId;
        this.type = type;
    }

    @Override
    public void onSuccess(com.zy.gamapp.model.responseBean.CallBeforeResponse responseBean) {
        if(responseBean.getResponseBean()!=null && !StringUtils.isEmpty(responseBean.getResponseBean().getCouponsTip())) {
            ToastUtil.toastShortMessage(responseBean.getResponseBean().getCouponsTip());
        }
        // The details dialog runs only when the body exists and isOpenCallDialog is true. The tip
        // its callback receives goes to startAudioCallAfterTip, which does not pass it on.
        if (responseBean.getResponseBean() != null && responseBean.getResponseBean().isOpenCallDialog()) {
            DialogHelper.getInstance().showCallDetails(activity, userId, responseBean.getResponseBean(),
                    tip -> startAudioCallAfterTip(activity, userId, type, tip));
        } else {
            startAudioCallAfterTip(activity, userId, type, null);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The range is inclusive: 120210 and 120217 both show the tip dialog, while 120218 falls
        // back to a toast.
        if(code >= 120210 && code <= 120217){
            DialogHelper.getInstance().showTipMessageDialog(activity, msg);
        }else {
            ToastUtil.toastShortMessage(msg);
        }
    }

    private void startAudioCallAfterTip(FragmentActivity activity, String userId, int type, String tip) {
        // Always dials without an item, with source 1 and stealth 0. It goes through
        // startAudioCall, so permissions are requested before the dial request.
        helper.startAudioCall(activity, userId, type, -1, 1,0);
    }

    @Override
    public void onServerFailure(int code, String msg) {
        super.onServerFailure(code, msg);
    }
}
