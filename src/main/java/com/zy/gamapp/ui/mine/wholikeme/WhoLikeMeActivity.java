/*
 * Screen that lists users who liked the current user, with paging, pull-to-refresh and a switch
 * whose flag is sent with every load. WhoLikePresenter runs the requests and answers through
 * onUsersLoaded, onLikeResult and onUnlikeResult. The activity keeps pageIndex and isCheck as the
 * request state between those calls. Tapping a row opens the user's detail page. Tapping a child
 * view toggles the like, and the result updates that row and is broadcast on EventBus.
 */
package com.zy.gamapp.ui.mine.wholikeme;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import wholike.WhoLikeView;
import wholike.WhoLikeAdapter;
import wholike.WhoLikePresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.WhoLikeDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class WhoLikeMeActivity extends BaseActivity<WhoLikeDataBinding, WhoLikePresenter> implements WhoLikeView {
    /**
     * One-based page number. It is reset to 1 on refresh and raised on load-more, and
     * onUsersLoaded uses it to choose between replacing and appending rows.
     */
    public int pageIndex = 1;
    public WhoLikeAdapter adapter;
    public View emptyView;
    /**
     * Holds the last tapped user. The like results update the row at the returned position.
     */
    public GetTargetUsersResponse.UserListBean userBean;
    /**
     * Filter flag sent with every load. It is set from the eachLike switch and is false until the
     * switch changes.
     */
    public boolean isCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_who_like;
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new WhoLikePresenter();
        }
        // Keeps an existing presenter if one is already set, but attaches this activity every
        // time.
        presenter.onAttach(this);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, WhoLikeMeActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.likeRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WhoLikeAdapter();
        binding.likeRv.setAdapter(adapter);
        initRefreshLayout();
        initEmptyView();

        adapter.setOnItemClickListener(this::openUserDetail);
        // The row's current isMyLike state picks the call: a liked user is unliked, and an unliked
        // user is liked. The position is passed on so the result callback updates that same row.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                userBean = WhoLikeMeActivity.this.adapter.getData().get(position);
                if (userBean.isMyLike()) {
                    presenter.cancelLike(WhoLikeMeActivity.this, userBean.getUserId(), position);
                } else {
                    presenter.addLike(WhoLikeMeActivity.this, userBean.getUserId(), position);
                }

            }
        });

        binding.eachLikeSw.setOnCheckedChangeListener((compoundButton, b) -> onEachLikeToggled(compoundButton, b));
        presenter.loadUsers(WhoLikeMeActivity.this, isCheck, pageIndex);
        binding.backBtn.setOnClickListener(this::onBackClick);
    }

    public final void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @org.jetbrains.annotations.NotNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so a load-more from page 1 asks
                // for page 2. The indicator closes after one second even if no response has
                // arrived.
                presenter.loadUsers(WhoLikeMeActivity.this, isCheck, ++pageIndex);
                binding.refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull @org.jetbrains.annotations.NotNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadUsers(WhoLikeMeActivity.this, isCheck, pageIndex);
                binding.refreshLayout.finishRefresh(1000);
            }
        });
    }


    @Override
    public void onLikeResult(int position) {
        // Only the like flag changes, and the "wholike" payload lets the adapter rebind just part
        // of that row. The event carries targetId as a string and like=true for EventBus
        // subscribers.
        GetTargetUsersResponse.UserListBean item = adapter.getData().get(position);
        item.setMyLike(true);
        adapter.getData().set(position, item);
        adapter.notifyItemChanged(position, "wholike");
        Map<String,Object> map = new HashMap<>();
        map.put("targetId",""+adapter.getItem(position).getUserId());
        map.put("like",true);
        EventBus.getDefault().post(new MessageEvent(54,map));
    }

    @Override
    public void onUnlikeResult(int position) {
        // Mirror of onLikeResult, with the flag and the event value set to false.
        GetTargetUsersResponse.UserListBean item = adapter.getData().get(position);
        item.setMyLike(false);
        adapter.getData().set(position, item);
        adapter.notifyItemChanged(position, "wholike");
        Map<String,Object> map = new HashMap<>();
        map.put("targetId",""+adapter.getItem(position).getUserId());
        map.put("like",false);
        EventBus.getDefault().post(new MessageEvent(54,map));
    }

    @Override
    public void onUsersLoaded(GetTargetUsersResponse data) {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        // Pages after the first are appended. The first page replaces the list, and an empty or
        // missing first page clears it and shows the empty view.
        if (pageIndex > 1) {
            adapter.addData(data.getUserList());
        } else {
            if (data==null || data.getUserList() ==null || data.getUserList().isEmpty()){
                adapter.setList(null);
                adapter.setEmptyView(emptyView);
            }else {
                adapter.setList(data.getUserList());
            }

        }

    }

    public final void initEmptyView() {
        // Inflated once without a parent and reused each time the first page comes back empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_search, null);
        TextView tvNull = emptyView.findViewById(R.id.tv_null);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        TextView btnNull = emptyView.findViewById(R.id.btn_null);
        tvNull.setText("你还没有粉丝哦～");
        tvDesc.setVisibility(View.GONE);
        btnNull.setVisibility(View.VISIBLE);
        btnNull.setOnClickListener(this::onNoFansClick);
    }

    private void openUserDetail(BaseQuickAdapter adapter, View view, int position) {
        userBean = (GetTargetUsersResponse.UserListBean) adapter.getData().get(position);
        NewUserDetailActivity.launchFromOther(this, userBean.getUserId());
    }


    /**
     * 记录开关状态并刷新列表
     */
    private void onEachLikeToggled(CompoundButton compoundButton, boolean b) {
        this.isCheck = b;
        // autoRefresh fires the refresh listener, which resets pageIndex to 1 and reloads with the
        // new flag.
        binding.refreshLayout.autoRefresh();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onNoFansClick(View view) {
        // Closes this screen and posts a SELECT_HOME event for its subscribers.
        finish();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_HOME));
    }
}
