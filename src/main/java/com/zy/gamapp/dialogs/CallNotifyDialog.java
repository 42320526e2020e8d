/*
 * Shows an incoming-call banner built from an IM custom message. It decodes the message data into
 * call info, shows the caller's name, avatar and call type, and offers accept and reject. Accept
 * opens the audio or video call screen and sets accepted; reject posts a CLOSE_CALL event keyed by
 * room id and user id. Dismissing or detaching runs clearState, which posts CLOSE_CALL only when
 * call info is still readable and the call was not accepted, then clears message, context and the
 * flag. Swiping up more than 90 pixels on the shadow layout also dismisses it.
 */
package com.zy.gamapp.dialogs;

import state.ActivityStateChecker;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageCallInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageCustom;
import com.zy.gamapp.App;
import com.zy.gamapp.CallNotifyDialogDataBing;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.utils.GlideImageLoader;

public class CallNotifyDialog extends BasePositionPopWindow<CallNotifyDialogDataBing, String> {

    public Context context;
    public V2TIMMessage message;
    public boolean accepted;
    public int downY;
    public int dragOffset;
    /**
     * Measured in raw screen pixels and compared with the upward drag distance.
     */
    public final int dismissThreshold = 90;

    public CallNotifyDialog(Context context) {
        super(context);
    }

    public CallNotifyDialog(Context context, V2TIMMessage message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_call_notify;
    }

    /**
     * DOWN records the start Y, MOVE stores the offset from it, and UP dismisses when the finger
     * moved up past the threshold: down at 500 and up at 400 gives -100, which is below -90.
     */
    private boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dragOffset = ((int) event.getRawY() - downY);
                break;
            case MotionEvent.ACTION_DOWN:
                downY = ((int) event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                if (dragOffset < -dismissThreshold) {
                    dismiss();
                    return true;
                }
                break;
        }
        // Returning false leaves other touch handling to the view.
        return false;
    }

    private void onRejectClick(MessageCallInfo callInfo, View view) {
        // The event key joins room id and user id, so room "123" and user "u1" give "123_u1".
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CLOSE_CALL, callInfo.getRoom_id() + "_" + message.getUserID()));
        // Cleared here so that clearState, run from onDismiss, finds no call info and does not post again.
        message = null;
        dismiss();
    }

    private void onAcceptClick(MessageCallInfo callInfo, View view) {
        UserModel userModel = new UserModel();
        userModel.userId = message.getSender();
        // The room id must be a decimal integer string, or parseInt throws NumberFormatException
        // inside this click handler.
        userModel.roomId = Integer.parseInt(callInfo.getRoom_id());
        userModel.faceOpen = callInfo.isOpenFace();
        // call_type 1 opens the audio screen and any other value the video screen, matching the
        // label set in onCreate.
        if (callInfo.getCall_type() == 1) {
            TCAudioCallActivity.startBeingCall(App.getContext(), userModel, null);
        } else {
            TCVideoCallActivity.startBeingCall(App.getContext(), userModel, null);
        }
        // Set before dismiss so that clearState, run during dismissal, does not post CLOSE_CALL
        // for an accepted call.
        accepted = true;
        dismiss();
        // The cast requires this popup's context to be an Activity.
        ActivityStateChecker.check((Activity) getContext());
    }

    /**
     * Decodes in two steps: the custom element bytes become a MessageCustom, and its data string
     * becomes the MessageCallInfo. Returns null once message is cleared or when the element has no
     * data.
     */
    private MessageCallInfo getMessageCallInfo() {
        if (message == null) return null;
        V2TIMCustomElem customElem = message.getCustomElem();
        if (customElem.getData() == null) return null;
        MessageCustom messageCustom = GsonUtils.fromJson(new String(customElem.getData()), MessageCustom.class);
        return GsonUtils.fromJson(messageCustom.data, MessageCallInfo.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dataBinding.shadowLayout.setOnTouchListener(this::onTouch);
        if (message != null) {
            // Any failure while parsing or binding is printed and swallowed, so the banner still
            // shows with whatever was set.
            try {
                // 设置用户名
                dataBinding.tvName.setText(StringUtils.isEmpty(message.getFriendRemark()) ? message.getNickName() : message.getFriendRemark());

                // 设置头像
                GlideImageLoader.loadCircleSmall(context, message.getFaceUrl(), dataBinding.ivHead);
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    MessageCallInfo messageCallInfo = getMessageCallInfo();

                    // Messages that are not av_call leave both buttons without listeners.
                    if (messageCallInfo == null || !"av_call".equals(messageCallInfo.getBusinessID()))
                        return;

                    // 设置通话类型
                    dataBinding.tvMessage.setText(messageCallInfo.getCall_type() == 1 ? "邀请你语音通话" : "邀请你视频通话");
                    dataBinding.tvCall.setOnClickListener(v -> {
                        onAcceptClick(messageCallInfo, v);
                    });
                    dataBinding.tvReject.setOnClickListener(v -> {
                        onRejectClick(messageCallInfo, v);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearState();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        clearState();
    }

    public final void clearState() {
        // Runs from both onDismiss and onDetachedFromWindow; the first run clears message, so a
        // later run finds no call info and posts nothing.
        MessageCallInfo messageCallInfo = getMessageCallInfo();
        if (messageCallInfo != null && !accepted) {
            // 未接听时发出取消通话事件
            if (message != null)
                EventBus.getDefault().post(new MessageEvent(MessageEvent.CLOSE_CALL, messageCallInfo.getRoom_id() + "_" + message.getUserID()));
        }
        this.accepted = false;
        this.context = null;
        this.message = null;
    }
}
