/*
 * Handles the dial request posted by requestDialParams, and every outcome dismisses the shared
 * loading dialog. On success it opens the call screen with the returned room id and privateMapKey
 * and posts two events. On failure it picks one reaction by error code: a toast, a recharge
 * dialog, a popup, a local missed-call record, the blacklist prompt or an event. For source 5,
 * both outcomes report an analytics event whose name depends on stealth.
 */
package com.zy.gamapp.helper;

import android.graphics.Color;
import recharge.RechargeConfig;

import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DialingCallback extends HttpCallback<com.zy.gamapp.model.responseBean.DiallingResponse> {
    public final CallHelper2 helper;
    public final FragmentActivity activity;
    public final String userId;
    public final int type;
    public final int stealth;
    public final int source;

    public DialingCallback(CallHelper2 helper, FragmentActivity activity, String userId, int type, int stealth, int source) {
        this.helper = helper;
        this.activity = activity;
        this.userId = userId;
        this.type = type;
        this.stealth = stealth;
        this.source = source;
    }

    @Override
    public void onSuccess(com.zy.gamapp.model.responseBean.DiallingResponse responseBean) {
        // Dismissed first, which also clears the field so the next dial builds a fresh dialog.
        helper.dismissLoadingDialog();
        helper.launchCallActivity(activity, userId,
                responseBean.getResponseBean().getRoomId(),
                responseBean.getResponseBean().getPrivateMapKey(),
                type, stealth);
        EventBus.getDefault().post(new MessageEvent(55, 1));
        EventBus.getDefault().post(new MessageEvent(163));
        // Only source 5 is reported. stealth 0 uses the call event name and any other value uses
        // the other one, with result set to success.
        if(source == 5) {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("result", "success");
            if (stealth == 0) {
                BaseApplication.instance.createModuleRegistry().reportEvent("videotuijian_popup_call_click",  attributes);
            }else {
                BaseApplication.instance.createModuleRegistry().reportEvent("videotuijian_popup_anoncall_click",  attributes);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        helper.dismissLoadingDialog();
        // Code 1001 toasts, posts event 38 with "c2c_" plus userId, and finishes the activity
        // unless its simple class name contains HomeActivity.
        if (code == 1001) {
            ToastUtil.toastShortMessage(msg);
            EventBus.getDefault().post(new MessageEvent(38, "c2c_" + userId));
            if (!activity.getClass().getSimpleName().contains("HomeActivity")) {
                activity.finish();
            }
        } else if (code == 9) { //绵币不足，弹窗提示充值
            // Code 9 toasts and then opens the recharge dialog with the "CHAT" scene and the
            // current pay config.
            ToastUtil.toastShortMessage("绵币不足");
            DialogHelper.getInstance().showRechargeDialog(activity, "CHAT", RechargeConfig.instance.getPayConfig());
        } else if (code == 13) {
            // Code 13 shows the server message in a popup with an empty title, empty cancel text
            // and a "确认" confirm label.
            BaseXpopup baseXpopup = new BaseXpopup(activity);
            baseXpopup.setContent(msg);
            baseXpopup.setTitle("");
            baseXpopup.setCancelText("");
            baseXpopup.setConfirmText("确认");
            new XPopup.Builder(activity)
                    .navigationBarColor(Color.BLACK)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(baseXpopup)
                    .show();
        } else if (code == 15) {
            ToastUtil.toastShortMessage(msg);
            // Codes 15 and 16 both store a local "未接通" message in the callee's chat. type + 1 maps
            // voice 0 to 1 and video 1 to 2 for the builder.
            MessageInfo callStatus = MessageInfoUtil.buildC2CMessageToLocalStorage("未接通", type + 1);
            C2CChatManagerKit.getInstance().setCurrentChatInfo(helper.createChatInfo(userId));
            C2CChatManagerKit.getInstance().sendMessage(callStatus, false, true, null);
            EventBus.getDefault().post(new MessageEvent(55, 0));
            EventBus.getDefault().post(new MessageEvent(164, msg));
        } else if (code == 16) {
            ToastUtil.toastShortMessage(msg);
            C2CChatManagerKit.getInstance().setCurrentChatInfo(helper.createChatInfo(userId));
            MessageInfo callStatus = MessageInfoUtil.buildC2CMessageToLocalStorage("未接通", type + 1);
            C2CChatManagerKit.getInstance().sendMessage(callStatus, false, true, null);
            // Code 16 also sends the server message as a tip through SendTipMessageTask, delayed
            // 200 ms after the status message sent just above.
            ThreadUtils.executeDelayed(new SendTipMessageTask(this, msg), 200, TimeUnit.MILLISECONDS);
            EventBus.getDefault().post(new MessageEvent(164, msg));
        } else if (code == 100) {
            // Code 100 opens the blacklist prompt, with userId parsed to a long by
            // TimeFormatUtils.parseLong for the later removal request.
            helper.showBlacklistDialog(activity, TimeFormatUtils.parseLong(userId));
        } else if (code >= 120210 && code <= 120217) {
            DialogHelper.getInstance().showTipMessageDialog(activity, msg);
        } else if (code == 20) {
            // Code 20 posts event 159 carrying the server message and the callee id, and shows no
            // toast.
            Map<String, Object> map = new ArrayMap<>();
            map.put("error", msg);
            map.put("toUserid", userId);
            EventBus.getDefault().post(new MessageEvent(159, map));
        } else {
            ToastUtil.toastLongMessage(msg);
        }
        // When source is 5, every failure code is reported with result fail and the server message
        // as result_detail.
        if(source == 5) {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("result", "fail");
            attributes.put("result_detail", msg);
            if (stealth == 0) {
                BaseApplication.instance.createModuleRegistry().reportEvent("videotuijian_popup_call_click",  attributes);
            }else {
                BaseApplication.instance.createModuleRegistry().reportEvent("videotuijian_popup_anoncall_click",  attributes);
            }
        }
    }

    @Override
    public void onServerFailure(int code, String msg) {
        // After the base handling, the loading dialog is dismissed here as well, so it is cleared
        // on this path too.
        super.onServerFailure(code, msg);
        helper.dismissLoadingDialog();
    }
}
