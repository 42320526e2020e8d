/*
 * A RecyclerView with a vertical LinearLayoutManager that holds a ConversationListAdapter. Its two
 * listener setters wrap the adapter's click and long-click callbacks so that callers also get the
 * row's ConversationInfo. setAdapter must be called before either setter.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The list of conversations; taps and long presses on a row reach the listeners with the row.
 */
public class ConversationListLayout extends RecyclerView {

    /**
     * Receives a tapped row's view, position and conversation.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    /**
     * Receives a long-pressed row's view, position and conversation.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    /**
     * Kept with its own type so getAdapter can return ConversationListAdapter without a cast.
     */
    private ConversationListAdapter adapter;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // ConversationLayout.scrollToUnreadMessagePos relies on this manager being a
        // LinearLayoutManager.
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Stores the adapter and also hands it to RecyclerView so the rows are drawn.
     */
    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Uses the stored adapter, so calling this before setAdapter throws a
        // NullPointerException. The row is looked up by position when the tap happens.
        adapter.setOnItemClickListener((a, view, position) -> listener.onItemClick(view, position, adapter.getItem(position)));
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        adapter.setOnItemLongClickListener((a, view, position) -> {
            listener.onItemLongClick(view, position, adapter.getItem(position));
            // Returning true marks the long press as handled, so no tap is passed on for the same
            // gesture.
            return true;
        });
    }
}
