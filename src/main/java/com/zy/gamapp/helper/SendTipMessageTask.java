/*
 * Sends a tip message into the callee's one-to-one chat, scheduled by DialingCallback 200 ms after
 * a failed dial with code 16. doInBackground does no work, so the task only serves to run
 * onSuccess after the delay. onSuccess wraps content in a TipMessage as JSON, builds a MessageInfo
 * from it, points C2CChatManagerKit at the callee's chat and sends it.
 */
package com.zy.gamapp.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipMessage;
import com.zy.gamapp.utils.ThreadUtils;

public class SendTipMessageTask extends ThreadUtils.BackgroundTask<Object> {
    public final DialingCallback dialingCallback;
    public final String content;
    public SendTipMessageTask(DialingCallback dialingCallback, String content) {
        this.dialingCallback = dialingCallback;
        this.content = content;
    }
    @Override

    public Object doInBackground() throws Throwable {
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        TipMessage tipMySelfBean = new TipMessage();
        tipMySelfBean.setContent(content);
        tipMySelfBean.setDataType(8);
        // The tip records the current user as its user id.
        tipMySelfBean.setUserId(UserInfo.getInstance().getUserId());
        String gsonLast = GsonUtils.toJson(tipMySelfBean);
        MessageInfo mLastMessageInfo = MessageInfoUtil.buildTipMessage(gsonLast, false);
        // The current chat is set to the callee's chat, taken from the owning DialingCallback,
        // before sendMessage is called.
        C2CChatManagerKit.getInstance().setCurrentChatInfo(dialingCallback.helper.createChatInfo(dialingCallback.userId));
        C2CChatManagerKit.getInstance().sendMessage(mLastMessageInfo, false, true, null);
    }
}
