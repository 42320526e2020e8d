/*
 * Shows a list of topics under a header that holds up to six topic labels in three rows. onCreate
 * sets up the views, asks the presenter for the first page and records a page event. The presenter
 * answers through showTopicList. On the first page it fills both the labels and the list. On later
 * pages it either appends the new topics or ends paging. Tapping a list item or a label opens
 * TopicDetailsActivity for that topic, and collapsing the app bar fades the label header out.
 */
package com.zy.gamapp.ui.dynamic.topic;

import presenter.TopicCenterView;
import presenter.TopicCenterPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;


import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.TopicCenterBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.widgets.LabelsView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TopicCenterActivity extends BaseActivity<TopicCenterBinding, TopicCenterPresenter> implements TopicCenterView {

    /**
     * Created in initView, which onCreate calls before loadTopics, so showTopicList and
     * onItemClick find it already set.
     */
    public TopicListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, TopicCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The true flag marks a first-page request, so the reply rebuilds the labels and replaces
        // the list contents.
        presenter.loadTopics(this, true);
        PointReporter.INSTANCE.recordEventDup("momenttag_page");
    }

    public final void initView() {
        // The transparent status bar lets content draw beneath it, which is why the next lines
        // push the back button and the label header down by the status bar height.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false).init();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivBack.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        binding.ivBack.setLayoutParams(layoutParams);
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.clLabelsView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        binding.rcvDynamic.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicListAdapter();
        binding.rcvDynamic.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Fired as the app bar collapses or expands, and drives the header fade in onAppBarScroll.
        binding.appbarLayout.addOnOffsetChangedListener(this::onAppBarScroll);
    }

    private void onAppBarScroll(AppBarLayout appBarLayout, int i) {
        // The offset i runs from 0 when the bar is expanded to minus the total scroll range when
        // it is collapsed, so p is the collapsed fraction. With a range of 300 and i = -150, p is
        // 0.5 and the labels are drawn at half opacity.
        float p = Math.abs(i) * 1.0f / appBarLayout.getTotalScrollRange();
        binding.clLabelsView.setAlpha(1 - p);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter field rather than the same-named parameter, and position indexes that
        // adapter's data list.
        TopicDetailsActivity.start(this, this.adapter.getData().get(position));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initPresenter() {
        // Creates and attaches the presenter only once. onAttach hands it this view so it can call
        // showTopicList back.
        if (null == presenter){
            presenter = new TopicCenterPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void showTopicList(List<TopicBean> data, boolean firstPage) {
        if (firstPage) {
            showTopicLabels(data);
            adapter.setList(data);
        } else {
            // An empty later page means there is nothing more to load. loadMoreEnd stops further
            // paging, and the return skips loadMoreComplete.
            if (data.size() == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            adapter.addData(data);
        }
        // Reached for the first page and for non-empty later pages. It signals that loading has
        // finished, so the load-more module can ask for another page.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * Takes items 0-1, 2-3 and 4-5 for the three rows. With fewer than six entries, the later rows
     * get fewer labels or none.
     */
    public final void showTopicLabels(List<TopicBean> data) {
        // One shared style provider for all three rows: white text, the same background and icon,
        // 6dp of padding and at most three lines.
        LabelsView.LabelTextProvider<TopicBean> labelStyleProvider = new LabelsView.LabelTextProvider<TopicBean>() {

            @Override
            public CharSequence getLabelText(TextView label, int position, TopicBean data) {
                // A null entry is shown as an empty label instead of reading its title.
                return (data == null ? "" : data.getTitle());
            }

            @Override
            public int getLabelTextColor(TextView label, int position, TopicBean data) {
                return Color.parseColor("#ffffff");
            }

            @Override
            public int getLabelBackground(TextView label, int position, TopicBean data) {
                return R.drawable.bg_find_dynamic_topics_center_r15;
            }

            @Override
            public int getLabelPadding(TextView label, int position, TopicBean data) {
                return AutoSizeUtils.dp2px(TopicCenterActivity.this, 6);
            }

            @Override
            public int getLabelIconRes(TextView label, int position, TopicBean data) {
                return R.drawable.ic_find_head_tag_white;
            }

            @Override
            public int getLabelMaxLines(TextView label, int position, TopicBean data) {
                return 3;
            }
        };
        LabelsView.OnLabelClickListener labelClickListener = TopicCenterActivity.this::onLabelClick;
        // The Math.min bounds keep each subList inside the list. With size 3, the rows get indices
        // [0,2), [2,3) and [3,3), so the third row is empty.
        int size = data.size();
        binding.talkLabelsView1.setLabels(data.subList(0, Math.min(2, size)), labelStyleProvider);
        binding.talkLabelsView2.setLabels(data.subList(Math.min(2, size), Math.min(4, size)), labelStyleProvider);
        binding.talkLabelsView3.setLabels(data.subList(Math.min(4, size), Math.min(6, size)), labelStyleProvider);
        binding.talkLabelsView1.setOnLabelClickListener(labelClickListener);
        binding.talkLabelsView2.setOnLabelClickListener(labelClickListener);
        binding.talkLabelsView3.setOnLabelClickListener(labelClickListener);
    }

    private void onLabelClick(TextView label, Object data, int position) {
        // The cast holds because every row was given a sublist of TopicBean items.
        TopicDetailsActivity.start(this, (TopicBean) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_center;
    }
}
