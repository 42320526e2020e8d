/*
 * Lists exchange records page by page. A refresh loads page 1 and replaces the list, while the
 * adapter's load-more callback requests the following page and appends to it. Both requests go
 * through WithDrawDetailPresenter.loadData, and the answer returns in showRecords along with the
 * page it was for, which decides whether to replace or append.
 */
package com.zy.gamapp.ui.mine.income;

import app.adapter.DetailRecordAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.WithDrawDetailDataBinding;
import com.zy.gamapp.model.responseBean.DetailRecordResponse;

public class WithDrawDetailActivity extends BaseActivity<WithDrawDetailDataBinding, WithDrawDetailPresenter> implements WithDrawDetailView {
    public DetailRecordAdapter adapter;
    /**
     * The last page requested: it is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    public int page = 1;

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new WithDrawDetailPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DetailRecordAdapter();
        binding.withdrawRv.setLayoutManager(new LinearLayoutManager(this));
        binding.withdrawRv.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(refresh -> onRefresh(refresh));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
        // autoRefresh fires the refresh listener set above, so the first page loads through
        // onRefresh; both listeners must already be in place.
        binding.refreshLayout.autoRefresh();
        binding.backBtn.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void loadNextPage() {
        // page 1 is loaded by refresh, so load-more asks for the following page
        presenter.loadData(this, ++page);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadData(this, page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public void showRecords(DetailRecordResponse response, int page) {
        // This page is the parameter the response belongs to, not the field, which may already
        // point further ahead.
        if (page == 1) {
            binding.refreshLayout.finishRefresh();
            if (response.getDetailList() == null || response.getDetailList().isEmpty()) {
                // An empty first page shows the empty layout and clears any rows left from earlier
                // loads.
                adapter.setEmptyView(R.layout.item_empty_search);
                adapter.setList(null);
            } else {
                adapter.setList(response.getDetailList());
            }
        } else {
            if (response.getDetailList() != null && !response.getDetailList().isEmpty()) {
                adapter.addData(response.getDetailList());
            }
            // An empty later page calls loadMoreEnd, so the adapter stops asking for more; a
            // non-empty page calls loadMoreComplete, which re-arms load-more for the next page.
            if (response.getDetailList() == null || response.getDetailList().isEmpty()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
