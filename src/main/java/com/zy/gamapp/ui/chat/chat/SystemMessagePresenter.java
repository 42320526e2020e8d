package com.zy.gamapp.ui.chat.chat;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.utils.TimeFormatUtils;

/**
 * The system messages: the one-to-one chat with the system account, read through
 * C2CChatManagerKit into the list's adapter, older pages on demand, and the screens the messages
 * link to.
 */
public class SystemMessagePresenter extends BasePresenter<SystemMessageView> {

    private final MessageListAdapter adapter = new MessageListAdapter();
    private boolean loading;

    public MessageListAdapter getAdapter() {
        return adapter;
    }

    /** Opens the chat with the system account and shows its latest messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        C2CChatManagerKit kit = C2CChatManagerKit.getInstance();
        kit.setCurrentChatInfo(chatInfo);
        kit.addMsgListener();
        adapter.setDataSource(kit.getCurrentProvider());
        ConversationManagerKit.getInstance().getOneConversation("c2c_" + chatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                if (conversation.getLastMessage() == null && isMvpViewAttached()) {
                    mvpView.showNoChatView();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (isMvpViewAttached()) {
                    mvpView.onError(desc);
                }
            }
        });
    }

    /** Loads the page of messages before the oldest one shown. */
    public void loadMore() {
        ChatProvider provider = C2CChatManagerKit.getInstance().getCurrentProvider();
        if (loading || provider == null || provider.getDataSource().isEmpty()) {
            return;
        }
        loading = true;
        adapter.showLoading(true);
        C2CChatManagerKit.getInstance().loadChatMessages(provider.getDataSource().get(0), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                loading = false;
                adapter.showLoading(false);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                loading = false;
                adapter.showLoading(false);
            }
        });
    }

    /** Opens the screen a message links to. */
    public void navigateTo(Activity activity, String uri) {
        TimeFormatUtils.startActivityByUrl(activity, uri);
    }

    /** Opens the screen a message links to, with the message's parameters as the link's query. */
    public void navigateTo(Activity activity, String uri, String params) {
        if (TextUtils.isEmpty(params)) {
            navigateTo(activity, uri);
            return;
        }
        TimeFormatUtils.startActivityByUrl(activity, uri + (uri.contains("?") ? "&" : "?") + params);
    }

    /** Opens the profile of the message's sender. */
    public void showUserProfile(Activity activity, MessageInfo messageInfo) {
        if (messageInfo != null) {
            Router.INSTANCE.jumpToUserProfile(messageInfo.getFromUser());
        }
    }
}
