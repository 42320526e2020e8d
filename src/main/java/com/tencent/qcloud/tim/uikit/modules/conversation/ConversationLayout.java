/*
 * Wraps the conversation list in a SmartRefreshLayout and keeps it in step with the
 * ConversationManagerKit singleton. initDefault must run before any row appears: it creates the
 * adapter, registers this layout as a list listener and starts a load. The kit then pushes whole
 * lists to onConversationListChanged, which applies the onlyUnread filter before handing them to
 * the adapter. Pull to refresh loads again, and detaching from the window unregisters the
 * listener.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list with pull-to-refresh, fed by ConversationManagerKit.
 */
public class ConversationLayout extends FrameLayout implements ConversationManagerKit.ConversationListListener {

    /** Told when the user pulls to refresh or loads more; set by the screen. */
    public OnRefreshLoadMoreListener onRefreshLoadMoreListener;

    /**
     * Both views are built in code in the constructor, not inflated, with the list as the refresh
     * layout's only child.
     */
    private final SmartRefreshLayout refreshLayout;
    private final ConversationListLayout conversationList;
    /**
     * Null until initDefault runs; onConversationListChanged and scrollToUnreadMessagePos do
     * nothing while it is null.
     */
    private ConversationListAdapter adapter;
    /** Only rows with unread messages. */
    private boolean onlyUnread;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshLayout(context);
        conversationList = new ConversationListLayout(context);
        refreshLayout.addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Load more starts disabled, so onLoadMore runs only if a caller enables it through the
        // refresh layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                if (onRefreshLoadMoreListener != null) {
                    onRefreshLoadMoreListener.onRefresh(layout);
                }
                // The reload runs whether or not an outer listener is set; the refresh animation
                // ends in refreshList's callback.
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (onRefreshLoadMoreListener != null) {
                    onRefreshLoadMoreListener.onLoadMore(layout);
                }
                // Nothing is loaded here, so the load-more state ends at once after the outer
                // listener is told.
                layout.finishLoadMore();
            }
        });
    }

    /**
     * Sets up the list and loads the user's conversations; with onlyUnread only those with unread
     * messages show.
     */
    public void initDefault(boolean onlyUnread) {
        this.onlyUnread = onlyUnread;
        // Each call makes a new adapter, so rows shown before are replaced.
        adapter = new ConversationListAdapter();
        conversationList.setAdapter(adapter);
        ConversationManagerKit.getInstance().addConversationListListener(this);
        // The first rows arrive through onConversationListChanged, not from this call's callback.
        refreshList();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public ConversationListAdapter getConversationListAdapter() {
        return adapter;
    }

    /** Loads the conversations again from the IM SDK. */
    public void refreshList() {
        // Both callbacks only end the refresh animation. The loaded data is not used here, and the
        // rows change only through onConversationListChanged.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // finishRefresh(false) ends the refresh and marks it as failed.
                refreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    public void onConversationListChanged(List<ConversationInfo> list) {
        // Lists pushed before initDefault are ignored.
        if (adapter == null) {
            return;
        }
        List<ConversationInfo> shown = new ArrayList<>();
        for (ConversationInfo info : list) {
            // With onlyUnread, rows with unread counts 0, 3 and 0 leave only the second. Without
            // it, every row is kept.
            if (!onlyUnread || info.getUnRead() > 0) {
                shown.add(info);
            }
        }
        // The filtered copy is passed on, so the kit's list is not changed.
        adapter.onDataSourceChanged(shown);
    }

    /** Scrolls to the next row below the first visible one that has unread messages. */
    public void scrollToUnreadMessagePos() {
        // Needs the adapter and a LinearLayoutManager, which ConversationListLayout sets in its
        // constructor.
        if (adapter == null || !(conversationList.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) conversationList.getLayoutManager();
        // On an empty list this is RecyclerView.NO_POSITION (-1), which the max below turns into
        // 0.
        int first = manager.findFirstVisibleItemPosition();
        List<ConversationInfo> data = adapter.getDataSource();
        // Checks each row once, starting just after the first visible row and wrapping around to
        // end on it. With 5 rows and row 3 first visible, the order is 4, 0, 1, 2, 3. With no rows
        // the loop does not run, so the modulo never divides by zero.
        for (int i = 1; i <= data.size(); i++) {
            int pos = (Math.max(first, 0) + i) % data.size();
            if (data.get(pos).getUnRead() > 0) {
                // Offset 0 puts the found row at the top of the list.
                manager.scrollToPositionWithOffset(pos, 0);
                return;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only initDefault registers the listener, so a layout attached again gets no updates
        // until initDefault runs again.
        ConversationManagerKit.getInstance().removeConversationListListener(this);
    }
}
