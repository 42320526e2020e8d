/*
 * Shows the user's close friends as a paged list with pull-to-refresh and adapter-driven
 * load-more. Every load goes through presenter.loadFriends with a refresh flag, which returns as
 * that isRefresh argument in onFriendsLoaded. There it decides between replacing the list
 * (including the empty view) and appending with load-more end handling. Tapping a row opens a
 * chat. A long press opens a delete dialog whose callback calls presenter.removeFriend, which
 * reports back through onFriendRemoved with the row index. Event types 31 and 125 trigger a
 * refresh.
 */
package com.zy.gamapp.ui.chat.conversation;

import app.adapter.CloseFriendsAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import mvp.CloseFriendsPresenter;
import mvp.CloseFriendsView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.CloseFriendsFragmentBinding;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.dialogs.DeleteFriendDialog;
import com.zy.gamapp.model.responseBean.CloseFriendsResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CloseFriendsFragment extends BaseFragment<CloseFriendsFragmentBinding, CloseFriendsPresenter> implements CloseFriendsView {

    public CloseFriendsAdapter adapter;

    /**
     * Passed with cursor to every loadFriends call.
     */
    public int page = 1;
    public View emptyView;
    public int cursor = 0;
    /**
     * Index of the row most recently tapped to open a chat.
     */
    public int position;
    /**
     * Replaced with a new dialog on every long press.
     */
    public DeleteFriendDialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_close_friends;
    }

    @Override
    public void bindPresenter() {
        // onAttach runs only when the presenter is created here.
        if (presenter == null) {
            presenter = new CloseFriendsPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Not sticky, so only events posted while registered arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 31:
            case 125:
                LogUtils.e("修改备注后重新拉取消息==============");
                // Starting autoRefresh while a refresh is already running is skipped, avoiding
                // overlapping loads. autoRefresh runs onRefresh, which reloads the list.
                if (!dataBinding.refreshLayout.isRefreshing()) {
                    dataBinding.refreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice. That could otherwise happen when the view is recreated while the fragment
        // instance survives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CloseFriendsAdapter();
        dataBinding.recyclerView.setAdapter(adapter);
        // The first load is sent with isRefresh true, so its result replaces the list.
        presenter.loadFriends(getActivity(), true, page, cursor);
        // Load-more starts disabled. Its listener is still attached, so loading later pages
        // depends on the module being enabled.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        dataBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOnItemClickListener((adapter, view1, position) -> openChatWithFriend(adapter, view1, position));
        adapter.setOnItemLongClickListener((adapter, view1, position) -> onItemLongClick(adapter, view1, position));
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_search, null);
        TextView tvMessage = emptyView.findViewById(R.id.tv_null);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        TextView btn_null = emptyView.findViewById(R.id.btn_null);
        tvMessage.setText("你还没有密友哦～");
        tvDesc.setText("心动值达到6°的人才会出现在这里");
        btn_null.setVisibility(View.VISIBLE);
        btn_null.setOnClickListener(CloseFriendsFragment::onEmptyClick);
    }

    public static void onEmptyClick(View view) {
        EventBus.getDefault().post(new MessageEvent(10));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadFriends(getActivity(), true, page, cursor);
    }

    @Override
    public void finishRefresh() {
        // Called by the presenter through the view interface to close the refresh indicator after
        // 100 ms.
        dataBinding.refreshLayout.finishRefresh(100);
    }

    private void loadMore() {
        presenter.loadFriends(getActivity(), false, page, cursor);
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View v, int position) {
        showDeleteConfirm(position);
        return true;
    }

    public void showDeleteConfirm(int position) {
        deleteDialog = new DeleteFriendDialog(getContext());
        deleteDialog.setCallback(() -> deleteFriend(position));
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }

    private void deleteFriend(int position) {
        // Checks the index against the current size, since the list may have shrunk between
        // opening the dialog and confirming it.
        if (position >= adapter.getData().size()) return;
        CloseFriendsResponse.UserNetizen userNetizen = adapter.getData().get(position);
        String showId = userNetizen.getToUserId();
        presenter.removeFriend(this, showId, position);
    }

    private void openChatWithFriend(BaseQuickAdapter adapter, View view, int position) {
        if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) return;
        this.position = position;
        CloseFriendsResponse.UserNetizen userNetizen = this.adapter.getData().get(position);
        ChatActivity.startChatSimple(getActivity(), 1, String.valueOf(userNetizen.getToUserId()), userNetizen.getToUserName());
    }

    @Override
    public void onFriendsLoaded(List<CloseFriendsResponse.UserNetizen> userNetizens, boolean isRefresh) {
        if (isRefresh){
            // An empty first page clears the adapter and shows the empty view. A non-empty one
            // replaces the list and posts event type 22.
            if (userNetizens != null && userNetizens.size() == 0) {
                adapter.setList(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.setList(userNetizens);
                EventBus.getDefault().post(new MessageEvent(22));
                // Fewer than 10 items makes the same loadMoreEnd(true) call as an empty later page.
                if (userNetizens.size() < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
            PointReporter.INSTANCE.recordEvent("msg_friend_friend_fetch");
        }else{
            // On a later page, an empty result ends load-more. Otherwise the pending load-more is
            // marked complete and the rows are appended, followed by event type 22.
            if (userNetizens.size() == 0) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.addData(userNetizens);
                EventBus.getDefault().post(new MessageEvent(22));
            }
        }

        // Runs after both refresh and load-more results, so the refresh indicator never stays
        // open.
        dataBinding.refreshLayout.finishRefresh(100);
    }

    @Override
    public void onFriendRemoved( int position) {
        // Removes by index in the backing list, then redraws the whole list rather than animating
        // the single removal.
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
    }

}
