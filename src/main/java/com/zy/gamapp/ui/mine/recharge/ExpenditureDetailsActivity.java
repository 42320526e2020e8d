/*
 * Lists balance detail records page by page. A pull-to-refresh header loads page 1, and the
 * adapter's load-more module loads later pages. initList starts an automatic refresh whose handler
 * resets page to 1 and calls fetchBalanceDetail; answers arrive in showDetailRecords together with
 * their page number, which decides whether to replace or append. Tapping a record can open the
 * source user's page. Screen density is fixed to a 375 dp width through AutoSize's CustomAdapt.
 */
package com.zy.gamapp.ui.mine.recharge;

import app.adapter.DetailRecordAdapter;

import app.recharge.BalanceDetailView;
import app.recharge.BalanceDetailPresenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.ExpenditureDetailsDataBinding;
import com.zy.gamapp.model.responseBean.DetailRecordResponse;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.utils.ThreadUtils;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

public class ExpenditureDetailsActivity extends BaseActivity<ExpenditureDetailsDataBinding, BalanceDetailPresenter> implements BalanceDetailView, CustomAdapt {
    /**
     * Reset to 1 by each refresh and raised before each load-more request.
     */
    public int page = 1;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView titleView;
    public DetailRecordAdapter adapter;

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new BalanceDetailPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because the title, toolbar and list steps use the views found here.
        initViews();
        initToolbar();
        titleView.setText("绵币明细");
        initList();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.expenditure_list_rv);
        refreshLayout = findViewById(R.id.refreshLayout);
        titleView = findViewById(R.id.toolbar_title);
    }

    /**
     * Both ids come from the same tapped record; getData().get and getItem read the same position.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long userId = this.adapter.getData().get(position).getSourceUserId();
        long familyId = this.adapter.getItem(position).getFamilyId();
        //来源描述:赠送神秘人 时，加个判断 来源描述为神秘人的时候沒有familyid用户是不可跳转点击的
        if (this.adapter.getItem(position).getSourceDesc().contains("神秘人") && familyId < 0) {
            // Only the combination returns here. A mystery-person record with familyId 0 or above
            // still goes on to the user check below.
            return;
        }
        // 自己或来源用户为0时不跳转
        if (!UserInfo.getInstance().getUserId().equals(userId + "") && userId != 0) {
            NewUserDetailActivity.launchFromOther(this,userId);
        }
    }

    /**
     * Both listeners are wired before autoRefresh, so the first automatic refresh reaches
     * onRefresh and loads page 1.
     */
    public final void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailRecordAdapter();
        recyclerView.setAdapter(adapter);
        this.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onItemClick);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showDetailRecords(DetailRecordResponse recordResponse, int page) {
        if (page == 1) {
            refreshLayout.finishRefresh();
            if (recordResponse.getDetailList() == null || recordResponse.getDetailList().isEmpty()) {
                adapter.setEmptyView(R.layout.item_empty_search);
                adapter.setList(null);
            } else {
                adapter.setList(recordResponse.getDetailList());
            }
        } else {
            if (recordResponse.getDetailList() != null && !recordResponse.getDetailList().isEmpty()) {
                adapter.addData(recordResponse.getDetailList());
            }
            if (recordResponse.getDetailList() == null || recordResponse.getDetailList().isEmpty()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // After this reset, the next load-more asks for page 2.
        presenter.fetchBalanceDetail(this, page = 1);
    }

    private void onLoadMore() {
        presenter.fetchBalanceDetail(this, ++page);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ExpenditureDetailsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expenditure_details;
    }

    public void closePage() {
        finish();
    }

    public final void initToolbar() {
        findViewById(R.id.toolbar_back_all).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        closePage();
    }

    @Override
    public Resources getResources() {
        // On the main thread, density is worked out again from the 375 dp width on every call.
        if (ThreadUtils.isMainThread()) {
            // The global density is converted first, then this activity's resources for a 375 dp
            // width, with true choosing width as the base. Off the main thread the resources are
            // returned unconverted.
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
            AutoSizeCompat.autoConvertDensity((super.getResources()), 375, true);
        }
        return super.getResources();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
