/*
 * Shows the paged list of users the current user follows, with a switch that narrows it to mutual
 * follows. Tapping a row opens that user's page, tapping a row's child view opens a live room or a
 * chat, and a long press offers to unfollow. Every fetch goes through presenter.loadLikes with the
 * current eachLikeChecked and page, and results come back through the LikeView callbacks
 * showUserList and hideRefresh. The refresh, load-more and switch handlers share the page field.
 * An unfollow stores its row in selectedUser so that onRemoveSuccess can later drop that row from
 * the adapter.
 */
package com.zy.gamapp.ui.mine.myLike;

import android.graphics.Color;
import app.adapter.FollowFriendsAdapter;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import app.live.LiveNavigator;

import like.LikeView;
import like.LikePresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.zy.gamapp.MyLikeDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;

public class MyLikeActivity extends BaseActivity<MyLikeDataBinding, LikePresenter> implements LikeView {

    public FollowFriendsAdapter adapter;
    /**
     * Last page requested. It is 0 until onCreate sets it to 1, then load-more raises it by one,
     * and both refresh and the switch reset it to 1.
     */
    public int page;
    //取消关注的数据
    public GetTargetUsersResponse.UserListBean selectedUser;
    /**
     * Built once by initEmptyView and handed to the adapter only when page 1 comes back empty.
     */
    public View emptyView;
    //是否相互关注
    public boolean eachLikeChecked;

    /**
     * Carries no extras, because this page needs nothing from its caller.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyLikeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_like;
    }


    /**
     * Creates the presenter only if none is set yet, then attaches this activity as its view.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new LikePresenter();
        }
        presenter.onAttach(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.likeRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowFriendsAdapter();
        binding.likeRv.setAdapter(adapter);
        initRefresh();
        // Runs before the first loadLikes at the end of onCreate, so emptyView already exists if
        // the first page is empty.
        initEmptyView();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.eachLikeSw.setOnCheckedChangeListener(this::onEachLikeChanged);
        // The position i is captured at the long press but is read again only when the user
        // confirms in the bottom popup.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                BaseXpopup xppu = new BaseXpopup(MyLikeActivity.this);
                xppu.setContent("是否取消关注？");
                xppu.setTitle("");
                xppu.setCancelText("再想想");
                xppu.setConfirmText("确定");
                xppu.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
                    @Override
                    public void confirm() {
                        // Rows can change while the popup is open, for example after a refresh or
                        // an earlier removal, so the index is checked against the current size
                        // before use.
                        if (adapter.getData().size()>i) {
                            selectedUser = adapter.getData().get(i);
                            // A second confirm inside DoubleClickUtils' fast-click window sends no
                            // second cancelLike.
                            if (!DoubleClickUtils.isFastDoubleClick()) {
                                presenter.cancelLike(MyLikeActivity.this, selectedUser.getUserId());
                            }
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                new XPopup.Builder(MyLikeActivity.this)
                        .navigationBarColor(Color.BLACK)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(xppu)
                        .show();
                // Returning true consumes the long press.
                return true;
            }
        });

        // The assignment both resets page and passes 1. At this point eachLikeChecked still holds
        // its default false unless the switch has already fired.
        presenter.loadLikes(this, eachLikeChecked, page = 1);
        binding.backBtn.setOnClickListener(this::onBackClick);
    }

    /**
     * Closes this page and posts SELECT_HOME on the event bus for its listeners.
     */
    private void onEmptyBtnClick(View v) {
        finish();
        // finish() only schedules the close, so this post still runs afterwards.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_HOME));
    }

    public final void initEmptyView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_search, null);
        TextView tvNull = emptyView.findViewById(R.id.tv_null);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        TextView btnNull = emptyView.findViewById(R.id.btn_null);
        tvNull.setText("你还没有关注的小可爱哦～");
        // Only the headline and the button are shown; the description line is hidden.
        tvDesc.setVisibility(View.GONE);
        btnNull.setVisibility(View.VISIBLE);
        btnNull.setOnClickListener(this::onEmptyBtnClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public final void initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // ++page raises the field before the call, so after page 1 the next load asks for
                // page 2.
                presenter.loadLikes(MyLikeActivity.this, eachLikeChecked, ++page);
                // Closes the footer after a one-second delay whether or not data has arrived.
                // showUserList and hideRefresh also close it as soon as the presenter answers.
                binding.refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadLikes(MyLikeActivity.this, eachLikeChecked, page = 1);
                binding.refreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Reads the tapped row by position and passes its user id to launchFromOther.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetTargetUsersResponse.UserListBean item = this.adapter.getData().get(position);
        NewUserDetailActivity.launchFromOther(this,item.getUserId());
    }

    /**
     * Changing the filter restarts at page 1, so showUserList replaces the old rows instead of
     * appending to them.
     */
    private void onEachLikeChanged(CompoundButton buttonView, boolean isChecked) {
        eachLikeChecked = isChecked;
        presenter.loadLikes(this, eachLikeChecked, page = 1);
    }

    /**
     * A row whose user isParting does nothing. Otherwise, a living user opens the live room by id
     * as a string, and anyone else opens a chat with the literal 1, the id and the nickname.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GetTargetUsersResponse.UserListBean item = this.adapter.getData().get(position);
        if (!item.isParting()) {
            if (item.isLiving()) {
                LiveNavigator.enterLiveRoomById(this, item.getUserId() + "");
            } else {
                ChatActivity.startChatSimple(this, 1, String.valueOf(item.getUserId()), item.getNickName());
            }
        }
    }

    /**
     * Closes both spinners first, so neither stays open on any branch. The decision uses the page
     * field as it stands when the answer arrives. When page > 1, a null response or list adds
     * nothing and keeps the current rows. On page 1, a null or empty list clears the rows and
     * shows emptyView; otherwise the list replaces all rows. For example, after two load-mores
     * page is 3, so a 10-row response is appended to the existing rows.
     */
    @Override
    public void showUserList(GetTargetUsersResponse response) {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (page > 1) {
            if (response != null && response.getUserList() != null) {
                adapter.addData(response.getUserList());
            }
        } else {
            if (response == null || response.getUserList() == null || response.getUserList().isEmpty()) {
                adapter.setList(null);
                adapter.setEmptyView(emptyView);
                return;
            }
            adapter.setList(response.getUserList());
        }
    }

    /**
     * Removes by item rather than by position, so the confirmed row is found even if positions
     * have shifted since the long press.
     */
    @Override
    public void onRemoveSuccess() {
        adapter.remove(selectedUser);
    }

    @Override
    public void onRemoveFailed() {

    }

    /**
     * Closes the refresh header and the load-more footer without touching the list.
     */
    @Override
    public void hideRefresh() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }
}
