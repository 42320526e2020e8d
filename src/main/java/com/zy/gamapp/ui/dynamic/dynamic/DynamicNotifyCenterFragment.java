/*
 * Lists one type of interaction notice, chosen by the "type" argument. Refresh and the first load
 * reset the presenter's index to 0 and ask for a first page. Load-more asks for more with the
 * presenter's current index. Answers arrive in showNotifyList, which replaces or appends rows and
 * sets the index to 1 after a replacing first page; failures arrive in finishLoading. Tapping a
 * notice that has a moment opens that moment's detail screen.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dynamic.mvp.DynamicNotifyPresenter;
import app.dynamic.mvp.NotifyListView;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.databinding.FragmentDynamicRecommendBinding;
import com.zy.gamapp.model.responseBean.DynamicNotifyCenterResponse;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;

/**
 * One tab of the moments' message centre: the notices of one type (1 likes on my moments), pulled
 * to refresh and loaded on at the end; a tap opens the moment.
 */
public class DynamicNotifyCenterFragment extends BaseFragment<FragmentDynamicRecommendBinding, DynamicNotifyPresenter> implements NotifyListView {

    /**
     * Notice type from the arguments, 1 when there are no arguments or no key; every list request
     * sends it.
     */
    public int type;
    public DynamicNotifyAdapter adapter;

    public static DynamicNotifyCenterFragment newInstance(int type) {
        DynamicNotifyCenterFragment fragment = new DynamicNotifyCenterFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_recommend;
    }

    @Override
    public void bindPresenter() {
        if (presenter == null) {
            presenter = new DynamicNotifyPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        adapter = new DynamicNotifyAdapter();
        dataBinding.rvMoments.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.rvMoments.setAdapter(adapter);
        // Rows without a moment open nothing; otherwise the detail screen receives the whole
        // moment.
        adapter.setOnItemClickListener((a, v, position) -> {
            DynamicNotifyCenterResponse.InteractNotice notice = adapter.getItem(position);
            if (notice.getMoment() != null) {
                startActivity(DynamicDetailActivity.newIntent(requireContext(), notice.getMoment()));
            }
        });
        // Load-more passes true as its third argument, while refresh and the first load pass false
        // after resetting the index to 0.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> presenter.loadNotifyList(this, type, true));
        dataBinding.refreshLayout.setOnRefreshListener(() -> {
            presenter.setIndex(0);
            presenter.loadNotifyList(this, type, false);
        });
        presenter.setIndex(0);
        presenter.loadNotifyList(this, type, false);
    }

    @Override
    public void showNotifyList(boolean firstPage, DynamicNotifyCenterResponse response, boolean isMore) {
        // Skips the update when there is no binding to write to.
        if (dataBinding == null) {
            return;
        }
        dataBinding.refreshLayout.setRefreshing(false);
        // Only a first page that is not a load-more answer replaces the list. Any other answer is
        // appended, and only when it has a notice list.
        if (firstPage && !isMore) {
            adapter.setList(response.getInteractNotices());
            // The next page asked for by loading more is page 1.
            presenter.setIndex(1);
        } else if (response.getInteractNotices() != null) {
            adapter.addData(response.getInteractNotices());
        }
        // Load-more stays enabled only while the server reports more data.
        if (response.isHasNextData()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void finishLoading() {
        if (dataBinding != null) {
            dataBinding.refreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
