/*
 * Adapts a ChatProvider's messages to a RecyclerView with one header row in front, so adapter
 * position p shows message p - 1. setDataSource registers this adapter with the provider, which
 * then calls onDataSourceChanged on each change. That method recopies the provider's list and
 * turns the change type and value into the matching RecyclerView notification and scroll. The
 * header is rebound on its own, through notifyItemChanged(0), when the card data or loading flag
 * changes. The MessageLayout set by MessageLayout.setAdapter is used only for scrolling.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMChatCardListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageHeaderHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a chat: a header (the other user's card, or the loading bar while older messages
 * load) at position 0, then the messages of the chat's ChatProvider, each in the holder of its
 * type.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChatProvider.Adapter {

    /**
     * View type of position 0; every other position takes a message type as its view type, so no
     * message type may equal this value.
     */
    public static final int HEADER_TYPE = -99;

    /** The messages shown. */
    public ChatProvider iChatProvider;
    /**
     * A snapshot of the provider's list, refreshed only in setDataSource and onDataSourceChanged.
     * The RecyclerView therefore sees the data change in step with the notification it receives.
     */
    private final List<MessageInfo> dataSource = new ArrayList<>();
    private MessageLayout messageLayout;
    private MessageLayout.OnItemClickListener onItemClickListener;
    private LifecycleOwner lifecycleOwner;
    private ChatDetailResponse cardData;
    private IMChatCardListener chatCardListener;
    private boolean loading;

    public void setMessageLayout(MessageLayout layout) {
        messageLayout = layout;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public MessageLayout.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public void setCardData(ChatDetailResponse cardData) {
        this.cardData = cardData;
        notifyItemChanged(0);
    }

    public void setChatCardListener(IMChatCardListener listener) {
        chatCardListener = listener;
    }

    /** Older messages are being loaded: the header shows the loading bar. */
    public void showLoading(boolean loading) {
        this.loading = loading;
        notifyItemChanged(0);
    }

    /** Shows the messages of this provider and follows its changes. */
    public void setDataSource(ChatProvider provider) {
        iChatProvider = provider;
        provider.setAdapter(this);
        dataSource.clear();
        dataSource.addAll(provider.getDataSource());
        notifyDataSetChanged();
    }

    /** The message at the adapter position, null for the header. */
    public MessageInfo getItem(int position) {
        // Position 0 is the header and positions past the last message hold nothing, so both give
        // null. Otherwise the header offset is removed: position 3 gives dataSource index 2.
        if (position <= 0 || position > dataSource.size()) {
            return null;
        }
        return dataSource.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return dataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_TYPE;
        }
        // The message type becomes the view type, which the holder factory in onCreateViewHolder
        // uses to pick the holder.
        return getItem(position).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageBaseHolder.Factory.getInstance(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list asks for a full rebind, so it becomes null and takes the same path
        // as the two-argument bind.
        bind(holder, position, payloads.isEmpty() ? null : payloads);
    }

    private void bind(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof MessageHeaderHolder) {
            MessageHeaderHolder header = (MessageHeaderHolder) holder;
            // The header gets the loading flag, card and card listener on every bind, which is why
            // setCardData and showLoading only need to rebind position 0.
            header.setLoadingStatus(loading, false);
            header.setChatDetailResponse(cardData);
            header.setImChatCardListener(chatCardListener);
        }
        if (!(holder instanceof MessageBaseHolder)) {
            return;
        }
        MessageBaseHolder baseHolder = (MessageBaseHolder) holder;
        // Holders are recycled between positions, so the listener is set again on every bind.
        baseHolder.setOnItemClickListener(onItemClickListener);
        if (payloads == null) {
            baseHolder.layoutViews(getItem(position), position);
        } else {
            baseHolder.layoutViews(getItem(position), position, payloads);
        }
    }

    /**
     * The provider's messages changed: the list follows, and a new message at the bottom scrolls
     * the list to it.
     */
    @Override
    public void onDataSourceChanged(ChatProvider provider, int type, int value) {
        dataSource.clear();
        dataSource.addAll(provider.getDataSource());
        switch (type) {
            case ChatProvider.DATA_CHANGE_TYPE_ADD_BACK:
                // value is the number of messages appended, and the header shifts them down by
                // one. For example, 5 messages plus 1 new gives size 6 and an insert at position
                // 6.
                notifyItemRangeInserted(dataSource.size() - value + 1, value);
                if (messageLayout != null) {
                    messageLayout.scrollToEnd();
                }
                break;
            case ChatProvider.DATA_CHANGE_TYPE_UPDATE:
                // For UPDATE and DELETE, value is the message's index in the provider, so one is
                // added for the header.
                notifyItemChanged(value + 1);
                break;
            case ChatProvider.DATA_CHANGE_TYPE_DELETE:
                notifyItemRemoved(value + 1);
                break;
            case ChatProvider.DATA_CHANGE_TYPE_LOAD:
                // Older messages arrived in front, so the loading bar is dropped and the whole
                // list redrawn. The list then scrolls to value + 1, where the message that was at
                // the top now sits: 20 loaded messages put it at position 21, capped at the last
                // row.
                loading = false;
                notifyDataSetChanged();
                if (messageLayout != null) {
                    messageLayout.scrollToPosition(Math.min(value + 1, getItemCount() - 1));
                }
                break;
            default:
                // REFRESH, sent by clear, and any other type redraw everything and jump to the
                // bottom.
                notifyDataSetChanged();
                if (messageLayout != null) {
                    messageLayout.scrollToEnd();
                }
                break;
        }
    }
}
