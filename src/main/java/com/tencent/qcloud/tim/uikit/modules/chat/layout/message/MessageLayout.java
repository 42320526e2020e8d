/*
 * Shows a chat's messages in a RecyclerView kept against the bottom, and builds the long-press
 * menu for one message. The MessageListAdapter given to setAdapter is stored in a field and told
 * of this layout. The listener, lifecycle and card setters all forward to that adapter, so
 * setAdapter must run before them or they meet a null adapter. Scrolling that stops with the first
 * row fully visible calls the load-more handler. initPopActions refills popActions, which callers
 * read through getPopActions, and popActionClickListener is held for whoever handles the chosen
 * action.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMChatCardListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a chat's messages, oldest at the top. Scrolling to the top asks for older messages;
 * taps on the rows reach the OnItemClickListener, and the long-press menu's actions the
 * OnPopActionClickListener.
 */
public class MessageLayout extends MessageLayoutUI {

    /** What the rows of the list report. */
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onMessageNameClick(View view, int position, MessageInfo messageInfo);

        void onMessageSendGiftClick(View view, int position, MessageInfo messageInfo);

        void onMessageReply(View view, int position, int replyType, String content);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onUserIconLongClick(View view, int position, MessageInfo messageInfo);

        void onMessageClick(View view, int position, MessageInfo messageInfo);

        void onMessageUrlClick(View view, int position, MessageInfo messageInfo, String url);

        void onMessageExpandClick(View view, int position, int msgFromType, int cupidReward, int reward);

        void onMessageIntentClick(View view, int position, String targetUserId);

        void onMessageIntentClick(View view, int position, String targetUserId, String intentType);

        void onFamilyNameClick(int familyId);

        void onCallClick(int type);

        void onMessageGetSeverClick(View view, int position, MessageInfo messageInfo, String groupId);

        void onReEditRevokeMessage(View view, int position, MessageInfo messageInfo);

        void onMessageContentClick(MessageInfo messageInfo, String chatName, String groupId);
    }

    /** The actions of a message's long-press menu. */
    public interface OnPopActionClickListener {
        void onCopyClick(int position, MessageInfo msg);

        void onDeleteMessageClick(int position, MessageInfo msg);

        void onRevokeMessageClick(int position, MessageInfo msg);

        void onReplyMessageClick(int position, MessageInfo msg);

        void onLikeEmoticon(MessageInfo msg);
    }

    /** Asked for older messages when the list is scrolled to its top. */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    /** A sent message can be taken back this long after it was sent (seconds). */
    private static final long REVOKE_SECONDS = 120;

    private final List<PopMenuAction> popActions = new ArrayList<>();
    private OnPopActionClickListener popActionClickListener;
    private OnLoadMoreHandler loadMoreHandler;
    private MessageListAdapter adapter;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short list of messages at the bottom of the view instead
        // of the top.
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
                // Position 0 is the adapter's header row, so the handler runs whenever scrolling
                // stops with the header fully in view. It runs again on every such stop, not just
                // the first.
                if (newState == SCROLL_STATE_IDLE && loadMoreHandler != null
                        && manager.findFirstCompletelyVisibleItemPosition() == 0) {
                    loadMoreHandler.loadMore();
                }
            }
        });
    }

    public void setAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
        // The adapter learns of this layout before RecyclerView gets it, so onDataSourceChanged
        // can scroll the list from the first change on.
        adapter.setMessageLayout(this);
        super.setAdapter(adapter);
    }

    @Override
    public MessageListAdapter getAdapter() {
        // Returns the typed field rather than RecyclerView's own adapter; it stays null until
        // setAdapter runs.
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        adapter.setLifecycleOwner(owner);
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    public OnPopActionClickListener getPopActionClickListener() {
        return popActionClickListener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        popActionClickListener = listener;
    }

    /** The card of the other user (a ChatDetailResponse as JSON), shown above the messages. */
    public void setCardData(String json) {
        // The JSON is parsed here into a ChatDetailResponse, and the adapter then rebinds only its
        // header row.
        adapter.setCardData(GsonUtils.fromJson(json, ChatDetailResponse.class));
    }

    public void setIChatCardListener(IMChatCardListener listener) {
        adapter.setChatCardListener(listener);
    }

    /**
     * The long-press menu of the message: copy for texts, collect for stickers,
     * reply, delete, and revoke for this user's messages sent within two minutes.
     */
    public void initPopActions(MessageInfo msg) {
        // Cleared first so the previous message's actions never carry over; a null msg leaves the
        // menu empty.
        popActions.clear();
        if (msg == null) {
            return;
        }
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            popActions.add(action(R.string.copy_action));
        }
        // Only a sticker (529) is kept: the chat's collect handler acts on nothing else.
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_GIF) {
            popActions.add(action(R.string.collect_action));
        }
        // Reply and delete are offered for every non-null message, after copy or collect and
        // before revoke, which fixes the menu order.
        popActions.add(action(R.string.replay_action));
        popActions.add(action(R.string.delete_action));
        // getMsgTime is in seconds, so the current time is divided by 1000. A message sent at 1000
        // s can be revoked at 1119 s (119 < 120) but not at 1120 s. Messages without the
        // send-success status never get revoke.
        if (msg.isSelf() && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS
                && System.currentTimeMillis() / 1000 - msg.getMsgTime() < REVOKE_SECONDS) {
            popActions.add(action(R.string.revoke_action));
        }
    }

    private PopMenuAction action(int nameRes) {
        PopMenuAction action = new PopMenuAction();
        // Only the display name is set, read from the string resource for the current locale.
        action.setActionName(getContext().getString(nameRes));
        return action;
    }

    public List<PopMenuAction> getPopActions() {
        return popActions;
    }

    public void scrollToEnd() {
        // The item count includes the header, so ten messages give a count of 11 and a scroll to
        // position 10, the last message. With no messages the count is 1 and the list scrolls to
        // the header.
        if (adapter != null && adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
