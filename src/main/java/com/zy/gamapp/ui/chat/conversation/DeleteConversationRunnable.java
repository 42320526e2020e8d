/*
 * Deletes the conversation whose id the fragment last received from event 38, reading it when the
 * debounced run fires rather than when it was scheduled. The type prefix is stripped to build a
 * minimal ConversationInfo for deleteMarkConversation. On completion a toast says the account is
 * closed and event 144 is posted.
 */
package com.zy.gamapp.ui.chat.conversation;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class DeleteConversationRunnable implements Runnable{
    private final NewConversationFragment fragment;

    public DeleteConversationRunnable(NewConversationFragment newConversationFragment) {
        this.fragment = newConversationFragment;
    }

    @Override
    public void run() {
        if (!StringUtils.isEmpty(fragment.getDeleteConversationId())) {
            // Example: "c2c_123" gives the id "123"; replace removes each prefix wherever it
            // appears.
            String deleteId = fragment.getDeleteConversationId().replace("c2c_", "").replace("group_", "");
            ConversationInfo param = new ConversationInfo();
            param.setConversationId(fragment.getDeleteConversationId());
            param.setId(deleteId);
            ConversationManagerKit.getInstance().deleteMarkConversation(param, true, DeleteConversationRunnable::showLogoutNotice);
        }
    }
    private static void showLogoutNotice() {
        ToastUtil.toastShortMessage("该账号已注销");
        EventBus.getDefault().post(new MessageEvent(144));
    }
}
