/*
 * Lists blocked users page by page and lets a row be removed after confirmation. onCreate builds
 * the list and its load-more hook, prepares one reusable confirm dialog, then requests page 1; the
 * presenter answers through onBlacklistLoaded and onRemoveSuccess. A child click records
 * selectedPosition and shows the dialog. Confirm copies that position into pendingRemovePosition
 * and sends the removal, and success drops that row locally. Tapping a row itself opens that
 * user's detail page.
 */
package com.zy.gamapp.ui.mine.blacklist;

import android.graphics.Color;
import blacklist.BlacklistAdapter;
import blacklist.BlacklistPresenter;
import blacklist.BlacklistView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.BlacklistDataBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;

public class BlacklistActivity extends BaseActivity<BlacklistDataBinding, BlacklistPresenter> implements BlacklistView {

    public BlacklistAdapter adapter;

    /**
     * -1 means no row is chosen. A child click sets it, and the dialog's confirm reads it.
     */
    public int selectedPosition = -1;

    /**
     * Row whose removal request is in flight, copied from selectedPosition at confirm; -1 when none.
     */
    private int pendingRemovePosition = -1;

    public BaseXpopup confirmDialog;

    public static Intent createIntent(Context context) {
        return new Intent(context, BlacklistActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolBar.toolbarTitle.setText("黑名单");
        // The adapter must exist before setupLoadMore uses it, and the dialog must be built before
        // any child click can show it.
        initRecyclerView();
        setupLoadMore();
        showRemoveDialog();
        presenter.loadBlacklist(this, currentPage);
        binding.toolBar.toolbarBackAll.setOnClickListener(view -> close());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    public final void initRecyclerView() {
        binding.blackListRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlacklistAdapter();
        binding.blackListRv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty_search);
        // 设置子控件点击事件监听器
        adapter.setOnItemChildClickListener(this::onChildItemClick);
        adapter.setOnItemClickListener(this::openUserDetail);
    }

    private void onChildItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clicks flagged by isFastDoubleClickL(500) are ignored.
        if (!DoubleClickUtils.isFastDoubleClickL(500)) {

            // Must be set before the dialog shows, because confirm uses it.
            selectedPosition = position;
            new XPopup.Builder(this)
                    .navigationBarColor(Color.BLACK)
                    .asCustom(confirmDialog)
                    .show();
        }
    }

    @Override
    public void initPresenter() {
        if (presenter == null) presenter = new BlacklistPresenter();
        presenter.onAttach(this);
    }

    public void close() {
        finish();
    }

    /**
     * Set to 1 at construction and bumped before each next-page request, so onBlacklistLoaded
     * compares against the page just requested.
     */
    public int currentPage = 1;

    public final void setupLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
    }

    private void loadNextPage() {
        currentPage++;
        presenter.loadBlacklist(this, currentPage);
    }

    @Override
    public void onBlacklistLoaded(GetTargetUsersResponse target) {
        // Cases: page 1 with users replaces the list, and a later page with users appends to it. A
        // null or empty list on any page ends load-more and keeps the current rows; when there are
        // none, the empty view shows.
        if (currentPage == 1 && target.getUserList() != null && target.getUserList().size() > 0) {

            adapter.setList(target.getUserList());

            adapter.getLoadMoreModule().loadMoreComplete();
        } else if (target.getUserList() != null && target.getUserList().size() > 0) {

            adapter.addData(target.getUserList());
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public final void showRemoveDialog() {
        confirmDialog = new BaseXpopup(this);
        confirmDialog.setContent("是否移出黑名单");
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setCancelText("取消");
        confirmDialog.setConfirmText("确认");
        confirmDialog.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void confirm() {
                // Copying the index here ties the success callback to this row even if another
                // click changes selectedPosition first. For example, confirming row 2 of 5 later
                // removes index 2.
                if (adapter.getData() != null && adapter.getData().size() > selectedPosition) {
                    GetTargetUsersResponse.UserListBean item = adapter.getData().get(selectedPosition);
                    pendingRemovePosition = selectedPosition;

                    presenter.removeFromBlacklist(BlacklistActivity.this, item.getTargetUserId());
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void openUserDetail(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Uses the field rather than the wildcard-typed parameter of the same name, so getItem
        // returns a UserListBean.
        GetTargetUsersResponse.UserListBean item = this.adapter.getItem(position);
        NewUserDetailActivity.launchFromOther(this, item.getTargetUserId());
    }

    @Override
    public void onRemoveSuccess() {
        if (pendingRemovePosition != -1 && adapter.getData().size() > pendingRemovePosition) {

            // Removing from the backing list and redrawing everything updates the screen without a
            // reload. The index is cleared afterwards either way, so a repeated success removes
            // nothing.
            adapter.getData().remove(pendingRemovePosition);
            adapter.notifyDataSetChanged();
        }
        pendingRemovePosition = -1;
    }
}
