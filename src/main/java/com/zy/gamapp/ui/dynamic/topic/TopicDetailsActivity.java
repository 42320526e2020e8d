/*
 * Shows one topic, which arrives as a Serializable extra in the launch intent. The page has a
 * header with the title, moment count, description, icon and cover, a button to publish a moment
 * under the topic, and two tabs that each hold a FindChildFragment for the topic's id. onCreate
 * reads the topic first, because the views, the tabs and the reported event all depend on it. It
 * then builds the toolbar, views, listeners and tabs, and finally records a page event carrying
 * the topic's id and title. Collapsing the app bar fades the header and reveals the toolbar title,
 * and the selected tab is drawn larger and bold.
 */
package com.zy.gamapp.ui.dynamic.topic;


import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.TopicDetailsBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.ui.dynamic.dynamic.FindChildFragment;
import com.zy.gamapp.ui.photo.NewDynamicPublishActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.GlideImageLoader;

import style.ViewStyle;

import java.util.ArrayList;

public class TopicDetailsActivity extends BaseActivity<TopicDetailsBinding, BasePresenter> {
    /**
     * Filled once by initFragments, in the same order as tabTitles.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Its length sets how many tab views updateTabStyle restyles.
     */
    public String[] tabTitles = new String[]{"最新", "推荐"};
    /**
     * Null until initData runs, and it stays null if the intent has no "data" extra. In that case
     * initView and initFragments skip their work.
     */
    public TopicBean topic;

    public static void start(Context context, TopicBean topic) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        // The "data" key must match the one initData reads back.
        intent.putExtra("data", topic);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because every later step reads the topic field it sets.
        initData();
        initToolbar();
        initView();
        initListener();
        initFragments();
        ArrayMap data = new ArrayMap<>();
        data.put("activityId", topic.getId());
        data.put("activityName", topic.getTitle());
        PointReporter.INSTANCE.recordEvent("momenttag_detail_page", data);
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            topic = (TopicBean) intent.getSerializableExtra("data");
        }
    }

    @Override
    public void initPresenter() {
        // The topic page asks nothing of a presenter: its moments load in the FindChildFragment tabs.
    }

    public final void initToolbar() {
        // The transparent status bar lets content draw beneath it, so the back button is moved
        // down by the status bar height.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivBack.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        binding.ivBack.setLayoutParams(layoutParams);
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    public final void initListener() {
        binding.tvPushTopic.setOnClickListener(this::onPushClick);
        binding.appbarLayout.addOnOffsetChangedListener(this::onAppBarScroll);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab styling in step with swipes as well as with tab taps.
                updateTabStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void onAppBarScroll(AppBarLayout appBarLayout, int i) {
        // p is the collapsed fraction, for example an offset of -150 over a range of 300 gives
        // 0.5, and the header's opacity falls as p rises.
        float p = Math.abs(i) * 1.0f / appBarLayout.getTotalScrollRange();
        binding.clLabelsView.setAlpha(1 - p);
        // The title is shown only when the bar is fully collapsed. Any partial offset, even p =
        // 0.99, hides it.
        if (p == 1) {
            binding.tvTitle.setAlpha(1);
        } else {
            binding.tvTitle.setAlpha(0);
        }
    }

    public final void initView() {
        if (topic != null) {
            binding.tvTitle.setText(topic.getTitle());
            binding.tvTopicTitle.setText(topic.getTitle());
            binding.tvDynamicNum.setText(topic.getMomentNum() + "条动态");
            binding.tvTopicDes.setText(topic.getDescription());
            GlideImageLoader.loadRoundedAll(this, topic.getIconUrl(), binding.ivTopicIcon, 10);
            GlideImageLoader.loadWithPlaceholder(this, topic.getCoverUrl(), binding.ivTopicBg);
            ViewStyle.apply(binding.tvPushTopic);
            // Posted so it runs on the UI thread after onCreate instead of during setup.
            // disableAppBarDrag handles the case where no behavior has been set.
            binding.appbarLayout.post(this::disableAppBarDrag);
        }
    }

    private void disableAppBarDrag() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appbarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // With no behavior on the app bar's layout params, nothing is changed and drag handling
        // stays as it was.
        if (behavior != null) {
            // This callback never allows dragging the app bar.
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }

    private void onPushClick(View view) {
        // Opens the publishing screen with the current topic passed in.
        NewDynamicPublishActivity.launchWithTopic(this, topic);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    /**
     * Restyles every tab on each call. A selectPos outside 0 to length-1 leaves all tabs in the
     * unselected style.
     */
    public final void updateTabStyle(int selectPos) {
        // 循环遍历所有标签，设置选中和非选中的样式
        for (int i = 0; i < tabTitles.length; i++) {
            TextView tabView = binding.tabLayout.getTitleView(i);
            if (selectPos == i) {// 设置为选中样式
                tabView.setTextSize(18);  // 选中时字体大小
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  // 选中时加粗
            } else { // 设置为非选中样式
                tabView.setTextSize(16);  // 非选中时字体大小
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  // 非选中时不加粗
            }
        }
    }

    public final void initFragments() {
        if (topic == null) return;
        // 0最新 1推荐
        fragments.add(FindChildFragment.newInstance(5, topic.getId()));
        fragments.add(FindChildFragment.newInstance(4, topic.getId()));
        // Binds the tab layout to the pager, using the titles and fragments in the same order.
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles, this, fragments);
        // onPageSelected does not fire for the starting page, so the first tab is styled here
        // directly.
        updateTabStyle(0);
    }
}
