/*
 * Builds the home screen: a ViewPager of feed pages under a custom tab strip, a top pager of
 * HomeTop entries and match data, a filter dialog and two guide bubbles. onViewCreated binds the
 * views and installs a single placeholder tab, then asks HomePresenter for top entries and topics.
 * The HomeDataView callback showTopics rebuilds the tabs and adapter from the returned tab list.
 * Sticky EventBus subscriptions queue an announcement popup and react to MessageEvent types that
 * open the filter, refresh data, flag the next show or switch the match mode. Page changes keep
 * currentTabPosition, tab styling, filter icon visibility and location updates in step, and
 * lifecycle callbacks dismiss, reset or re-show the guide bubbles.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.graphics.Color;
import app.adapter.FragmentListPagerAdapter2;

import popup.BannerPopup;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.databinding.FragmentMenHomeBinding;
import com.zy.gamapp.dialogs.HomeUserFilterDialog;
import com.zy.gamapp.dialogs.TaskGuideDialog;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.manager.LocationManager;
import com.zy.gamapp.model.HomeTop;
import com.zy.gamapp.model.HomeTopBean;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.newui.NearbyFragmentV2;
import com.zy.gamapp.ui.chat.conversation.SearchActivity;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.wiget.TaskBollView;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.widgets.CustomTabLayout;
import com.zy.gamapp.widgets.NewMessageLoopView;
import com.zy.gamapp.widgets.TVLoopView;
import com.zy.gamlib.base.popmanager.PopManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class ManHomeFragment extends BaseFragment<FragmentMenHomeBinding, HomePresenter> implements HomeDataView, ViewPager.OnPageChangeListener, CustomAdapt {

    /**
     * Tab strip bound in __bindViews; setupTabs and setupHomePager attach it to the pager with the
     * tab names.
     */
    public CustomTabLayout tabLayout;

    /**
     * Pager and adapter for the feed pages; homeAdapter exists only after setupHomePager, so
     * setupTabs must not run before it.
     */
    public ViewPager homeViewPager;
    public FragmentListPagerAdapter2 homeAdapter;

    public ImageView filterIcon;

    public NewMessageLoopView messageLoopView;

    public TVLoopView tvLoopView;

    /**
     * Static, so its value is shared by every instance of this fragment and outlives any single
     * view; onPageSelected and setupTabs write it.
     */
    public static int currentTabPosition = 0;

    /**
     * Created once in setupHomePager; setupTabs puts this same instance back when the first tab
     * has id 1, so that page is not recreated.
     */
    public Fragment recommendFragment;

    /**
     * Titles handed to the tab strip; starts empty and is replaced whole on every setupTabs call.
     */
    public String[] tabNames = new String[0];

    /**
     * Bubble anchored to messageLoopView; onHiddenChanged re-shows it only while needRefreshOnShow
     * is true.
     */
    public BannerPopup topGuideHelper;

    /**
     * Page index to a label string used only as the last argument of the tab report in
     * updateTabStyle; indexes with no mapped tab id report null.
     */
    public Map<Integer, String> tabTitles = new HashMap<>();

    /**
     * Hands the topic response straight to setupTabs, which also handles a null or empty tab list
     * by falling back to two default tabs.
     */
    @Override
    public void showTopics(TopicResponse response) {
         setupTabs(response);
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
    }

    /**
     * Sticky, so an AnnouncementResponse posted before this fragment registers is still delivered
     * once it subscribes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse response) {
        // Each notice's popupPositions is a comma list; one leading and one trailing comma are
        // stripped before splitting. For example ",1,3," becomes "1,3", splits to ["1","3"] and
        // matches because it contains "1".
        List<AnnouncementResponse.Announcement> announcementList = response.getSystemNotices();

        List<AnnouncementResponse.Announcement> announcements = new ArrayList<AnnouncementResponse.Announcement>();
        for (int i = 0; i < announcementList.size(); i++) {
            AnnouncementResponse.Announcement announcement = announcementList.get(i);
            String popupPositions = announcement.getPopupPositions();
            if (popupPositions.startsWith(",")) {
                popupPositions = popupPositions.substring(1, popupPositions.length());
            }

            if (popupPositions.endsWith(",")) {
                popupPositions = popupPositions.substring(0, popupPositions.length() - 1);
            }

            // An empty result after trimming, such as from ",", skips the split entirely.
            if (!TextUtils.isEmpty(popupPositions)) {
                List<String> list = Arrays.asList(popupPositions.split(","));
                if (list != null && list.contains("1")) {
                    announcements.add(announcement);
                }
            }
        }
        // The filtered list only decides whether a dialog is queued; the dialog is given the
        // response's notice list and queued in PopManager under "HomeActivity", position "1",
        // priority 1000.
        if (!announcements.isEmpty()) {
            announcementDialog = new AnnouncementDialog(requireContext());
            announcementDialog.setList(announcementList);
            announcementDialog.observeLifecycle(this);
            announcementDialog.setPagePosition("1");
            announcementDialog.setPriority(1000);
            PopManager.Companion.getInstance().addPop("HomeActivity", "1", announcementDialog);
        }
    }

    /** The announcement popup queued for the home page, asked by the list before it shows its guide. */
    public AnnouncementDialog announcementDialog;

    /**
     * Reports "homepage" at once and three more show events one second later through the handler
     * field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PointReporter.INSTANCE.recordEventDup("homepage");
        handler.postDelayed(() -> {
            PointReporter reporter = PointReporter.INSTANCE;
            reporter.recordEventDup("home_match_user_show");
            reporter.recordEventDup("home_daily_task_show");
            reporter.recordEventDup("home_customer_show");
        }, 1000);
        // AutoSize converts density to a 375-wide design before super inflates the layout, so
        // dimensions in the inflated views follow that scale.
        if (getActivity() != null) {
            AutoSize.autoConvertDensity(getActivity(), 375, true);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Gates re-showing topGuideHelper when the fragment becomes visible; starts true and is set
     * true again by MessageEvent type 105.
     */
    public boolean needRefreshOnShow = true;

    /**
     * Dismisses both bubbles and stops the "home_tv" timer before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (topGuideHelper != null) {
            topGuideHelper.dismiss();
            topGuideHelper = null;
        }
        if (taskGuideHelper != null) {
            taskGuideHelper.dismiss();
            taskGuideHelper = null;
        }
        TimerDispatchHelper.getInstance().removeTimer("home_tv");
        if (taskGuideDialog != null) {
            taskGuideDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Bubbles are dismissed and dropped here too, because they are anchored to views that this
     * call releases.
     */
    @Override
    public void onDestroyView() {

        if (topGuideHelper != null) {
            topGuideHelper.dismiss();
            topGuideHelper = null;
        }
        if (taskGuideHelper != null) {
            taskGuideHelper.dismiss();
            taskGuideHelper = null;
        }
        super.onDestroyView();
    }

    /**
     * Hiding dismisses and resets both bubbles; showing re-anchors them to the current views
     * before showing. The log line reads messageLoopView, so it relies on __bindViews having run.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (topGuideHelper != null) {
                topGuideHelper.dismiss();
                topGuideHelper.reset();
            }
            if (taskGuideHelper != null) {
                taskGuideHelper.dismiss();
                taskGuideHelper.reset();
            }

        } else {
            if (topGuideHelper != null && needRefreshOnShow) {
                topGuideHelper.setAnchorView(messageLoopView);
                topGuideHelper.show();
            }
            if (taskGuideHelper != null) {
                taskGuideHelper.setAnchorView(dataBinding.taskGuideIv);
                taskGuideHelper.show();
            }
        }

        LogUtils.v("ManHomeFragment", "onHiddenChanged " + messageLoopView.getVisibility());
    }

    /**
     * Page indexes of the recommend and nearby tabs; nearbyPosition is -1 when no tab has id 2,
     * which never equals a real page index.
     */
    public int recommendPosition = 0;
    public int nearbyPosition = -1;


    public HomeUserFilterDialog filterDialog;

    /**
     * Bubble anchored to taskGuideIcon, created in showTaskGuidePopup.
     */
    public BannerPopup taskGuideHelper;
    public TaskGuideDialog taskGuideDialog;
    public ImageView taskGuideIcon;
    /**
     * Last match mode chosen through MessageEvent type 169; showFateMatch applies it to each new
     * match response.
     */
    public boolean isVideoMatch = false;
    public View topView;
    public AppBarLayout appBarLayout;

    /**
     * Sticky, main thread. Type 85 opens the filter, 86 reloads home data, and 105 flags the guide
     * bubble for the next show. Type 169 with int value 1 turns video matching off, and any other
     * value turns it on. Both the flag and any match data already in the top pager are updated, so
     * the next refresh and the current view agree.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 85) {
            showFilterPopup();
        } else if (event.getType() == 86) {
            presenter.refreshHomeData(this);
        } else if (event.getType() == 105) {
            needRefreshOnShow = true;
        } else if (event.getType() == 169) {
            if (event.getIntValue() == 1) {
                isVideoMatch = false;
                FateMatchResponse fateMatchResponse = dataBinding.manTopPagerView.getFateData();
                if (fateMatchResponse != null) {
                    fateMatchResponse.setVideo(false);
                }
            } else {
                isVideoMatch = true;
                FateMatchResponse fateMatchResponse = dataBinding.manTopPagerView.getFateData();
                if (fateMatchResponse != null) {
                    fateMatchResponse.setVideo(true);
                }
            }
        }
    }

    /**
     * Applies the current match mode before handing the response to the top pager.
     */
    @Override
    public void showFateMatch(FateMatchResponse fateMatchResponse) {
        fateMatchResponse.setVideo(isVideoMatch);
        dataBinding.manTopPagerView.updateFateData(fateMatchResponse);

    }

    /**
     * Visibility is set before the null check, so a null list still hides the pager.
     */
    @Override
    public void showHomeTops(ArrayList<HomeTop> list) {
        if (list != null && !list.isEmpty()) {
            dataBinding.manTopPagerView.setVisibility(View.VISIBLE);
        } else {
            dataBinding.manTopPagerView.setVisibility(View.GONE);
        }
        if (list == null) {
            return;
        }
        // 保留已有的匹配数据
        for (int i = 0; i < list.size(); i++) {
            HomeTop top = list.get(i);
            if (top.getKey().equals("video_match")
                    && dataBinding.manTopPagerView.getFateData() != null) {
                top.setFateData(dataBinding.manTopPagerView.getFateData());
            }
        }
        // 每页三个
        ArrayList pages = TimeFormatUtils.partition(list, 3);
        ArrayList<HomeTopBean> beans = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            ArrayList page = (ArrayList) pages.get(i);
            HomeTopBean bean = new HomeTopBean();
            bean.setList(page);
            beans.add(bean);
        }
        dataBinding.manTopPagerView.setData(beans);
    }

    // HomeUserFilterDialog passes whether any condition is set, so true shows the selected icon.
    private void updateFilterIcon(HomeFilterBean filterBean, boolean isReset) {
        if (!isReset) {
            filterIcon.setImageResource(R.mipmap.ic_home_filter);
        } else {
            filterIcon.setImageResource(R.mipmap.ic_home_filter_sel);
        }
        EventBus.getDefault().post(new MessageEvent(41, filterBean));
    }

    /**
     * The dialog and its callback are created once and reused. Every call wraps the same instance
     * in a new XPopup with no animation, a black navigation bar, and no dismiss on outside touch.
     */
    public void showFilterPopup() {
        if (filterDialog == null) {
            filterDialog = new HomeUserFilterDialog(getContext());
            filterDialog.setCallback((bean, isReset) -> {
                // 更新图标状态
                updateFilterIcon(bean, isReset);
            });
        }
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isViewMode(true)
                .animationDuration(0)
                .asCustom(filterDialog)
                .show();
    }

    /**
     * Rebuilds the page list from scratch. For tab ids [1, 2, 4], the pages are recommendFragment,
     * a new page for 2 and a new page for 4, with recommendPosition 0, nearbyPosition 1 and titles
     * for 0, 1 and 2. Only id 1 at index 0 reuses recommendFragment; any other tab gets
     * NearbyFragmentV2.newInstance with its own id.
     */
    public final void setupTabs(TopicResponse response) {
        tabFragments.clear();
        tabTitles.clear();
        nearbyPosition = -1;
        if (response == null || response.getHomeTabs() == null || response.getHomeTabs().isEmpty()) {
            // 使用默认的两个标签
            tabNames = new String[]{"推荐", "新人"};
            Fragment recommendFragment = this.recommendFragment;
            NearbyFragmentV2 newComerFragment = NearbyFragmentV2.newInstance(4);
            tabFragments.add(recommendFragment);
            tabFragments.add(newComerFragment);
            tabTitles.put(0, "推荐tab");
            tabTitles.put(1, "新人tab");
            recommendPosition = 0;
            currentTabPosition = 0;
        } else {
            // 根据 response 动态生成标签
            tabNames = new String[response.getHomeTabs().size()];
            for (int i = 0; i < response.getHomeTabs().size(); i++) {
                tabNames[i] = response.getHomeTabs().get(i).getRemake();
                // 创建对应的 Fragment
                Fragment fragment = i == 0 && response.getHomeTabs().get(i).getId() == 1 ?
                        recommendFragment :
                        NearbyFragmentV2.newInstance(response.getHomeTabs().get(i).getId());
                tabFragments.add(fragment);
                if (response.getHomeTabs().get(i).getId() == 1) {
                    tabTitles.put(i, "推荐tab");
                    recommendPosition = i;
                }
                if (response.getHomeTabs().get(i).getId() == 2) {
                    tabTitles.put(i, "附近tab");
                    nearbyPosition = i;
                }
                if (response.getHomeTabs().get(i).getId() == 4) {
                    tabTitles.put(i, "新人tab");
                }
                if (response.getHomeTabs().get(i).getId() == 3) {
                    tabTitles.put(i, "优质tab");
                }
            }
            currentTabPosition = 0;
        }
        // The tab list was just rebuilt and currentTabPosition reset to 0, so the filter icon
        // shows only when the recommend tab is first and the user is male.
        LogUtils.e("ManHomeFragment", "currentPosition = " + currentTabPosition + " recommendPosition:" + recommendPosition);
        // 检查当前显示的 tab 动态设置 filterIcon 的显示隐藏
        if (recommendPosition == currentTabPosition && UserInfo.getInstance().isMan()) {
            dataBinding.ivFilter.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivFilter.setVisibility(View.GONE);
        }

        // The adapter receives the new list before the tab strip binds, so the strip reads the
        // updated page count.
        homeAdapter.updateFragments(tabFragments);
        homeAdapter.notifyDataSetChanged();

        // 预加载其余页面
        homeViewPager.setOffscreenPageLimit(Math.max(1, tabFragments.size() - 1));
        // 绑定 ViewPager
        tabLayout.setViewPager(homeViewPager, tabNames);
        // 初始化选中状态的样式
        updateTabStyle(0);

    }

    /**
     * Needs taskGuideIcon from __bindViews, so it returns early before binding. With a 1080x2340
     * screen, 75 dp as 225 px and a 130 px navigation bar, setSize gets 855 and 1591 - 130 = 1461.
     */
    public final void showTaskGuidePopup() {

        if (taskGuideIcon == null) {
            return;
        }

        // 创建气泡辅助类
        taskGuideHelper = new BannerPopup.Builder(getContext(), taskGuideIcon)
                .setAutoDismiss(false)
                .setShowArrow(true)
                .setDelayDismiss(false)
                .setSize(
                        // 左：屏幕宽度减去 75dp
                        ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 75),
                        // 上：屏幕高度的 68%，减去导航栏高度
                        (int) (ScreenUtils.getScreenHeight() * 0.68)
                                - (BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0)
                )
                .build();
        // 显示气泡
        taskGuideHelper.show();

    }

    /**
     * Click handlers wired through ThrottledClickListener in __bindClicks; the filter one goes
     * through showFilter.
     */
    private void onTaskGuideClick(View view) {
        showTaskGuideDialog();
    }

    private void onSearchClick(View view) {
        SearchActivity.startUserSearch(getActivity());
    }


    private void onFilterClick(View view) {
        showFilter();
    }

    /**
     * The page list setupTabs rebuilds and passes to the adapter; updateTabStyle uses its size as
     * the tab count.
     */
    public final List<Fragment> tabFragments = new ArrayList<>();

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_men_home;
    }

    /**
     * Creates and attaches the presenter only when none exists, so a repeat call keeps the first
     * one.
     */
    @Override
    public void bindPresenter() {
        if (isPresenterEmpty()) {
            presenter = new HomePresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Records the page first, so currentTabPosition is updated even when the strip has no pager
     * yet and the method returns early.
     */
    @Override
    public void onPageSelected(int i) {
        currentTabPosition = i;

        if (dataBinding.tabLayout.viewPager == null) {
            return;
        }
        // Location updates start only on the nearby tab, and only when location permission is
        // already granted.
        if (i == nearbyPosition && PermissionUtils2.isGranted(requireContext(), PermissionUtils2.LOCATION_PERMISSIONS)) {
            LocationManager.getInstance(requireContext()).startLocating();
        }
        updateTabStyle(i);

        if (i == recommendPosition && UserInfo.getInstance().isMan()) {
            filterIcon.setVisibility(View.VISIBLE);
        } else {
            filterIcon.setVisibility(View.GONE);
        }
        // The filter dialog is closed on any page other than index 0 if it is showing.
        if (i != 0) {
            if (filterDialog != null && filterDialog.isShow()) {
                new XPopup.Builder(getContext())
                        .navigationBarColor(Color.BLACK)
                        .isViewMode(true)
                        .animationDuration(0)
                        .asCustom(filterDialog)
                        .dismiss();
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Lets the presenter react on every resume, not only on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onPageResume(this);
    }

    /**
     * 更新Tab样式
     */
    public final void updateTabStyle(int position) {
        // 更新保存的Tab样式
        for (int i = 0; i < tabFragments.size(); i++) {
            TextView textView = tabLayout.getTitleView(i);
            if (position == i) {
                textView.setTextSize(20);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextSize(15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }
        ChannelHelper.getInstance().onLoginDialogShow(getContext(),
            YouMengtEventProvider.HOMEPAGE_TAB, "", "", "show", tabTitles.get(position));
    }

    /**
     * The order matters. Views are bound before anything reads them, the bubble needs
     * taskGuideIcon, and setupHomePager creates homeAdapter and recommendFragment before the
     * topics request can lead to setupTabs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        __bindViews(view);
        __bindClicks(view);
        ImmersionBar.setStatusBarView(this, topView);
        showTaskGuidePopup();
        // 注册页面切换监听器
        homeViewPager.addOnPageChangeListener(this);


        setupHomePager();


        presenter.loadHomeTop(this);

        presenter.loadTopics(this, 0.0, 0.0);

        homeViewPager.setCurrentItem(0);

        // 添加AppBar偏移监听器
        dataBinding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public int scrollRange = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == 0) {
                    scrollRange = appBarLayout.getMeasuredHeight();
                }

                // 计算滑动进度
                float alpha = Math.abs(verticalOffset) / (float) scrollRange;

                // 更新 manTopPagerView 的 alpha，最低 0.6
                dataBinding.manTopPagerView.setAlpha(1 - alpha < 0.6 ? 0.6f : 1 - alpha);

                // 更新 topView 的 alpha
                topView.setAlpha(alpha);
            }
        });

        // 设置搜索图标点击事件
        dataBinding.ivSearch.setOnClickListener(v -> onSearchClick(v));

        // 仅男性用户显示筛选图标
        dataBinding.ivFilter.setVisibility(UserInfo.getInstance().isMan() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the public view fields from the root view and ties the task ball view to this
     * fragment's lifecycle.
     */
    public final void __bindViews(View rootView) {
        tabLayout = (CustomTabLayout) rootView.findViewById(R.id.tabLayout);
        homeViewPager = (ViewPager) rootView.findViewById(R.id.home_vp);
        messageLoopView = (NewMessageLoopView) rootView.findViewById(R.id.newMessageLoopView);
        filterIcon = (ImageView) rootView.findViewById(R.id.iv_filter);
        tvLoopView = (TVLoopView) rootView.findViewById(R.id.tvLoopView);
        topView = rootView.findViewById(R.id.topView);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbarLayout);
        taskGuideIcon = (ImageView) rootView.findViewById(R.id.task_guide_iv);
        TaskBollView taskBollView = rootView.findViewById(R.id.taskBollView);
        taskBollView.observeLifecycle(this);
    }

    public final void __bindClicks(View rootView) {
        rootView.findViewById(R.id.iv_filter).setOnClickListener(new ThrottledClickListener(this::onFilterClick));
        rootView.findViewById(R.id.task_guide_iv).setOnClickListener(new ThrottledClickListener(this::onTaskGuideClick));
    }


    /**
     * Stops when the real-name or certification check fails, and shows the dialog only when it
     * exists and is not already visible.
     */
    public void showTaskGuideDialog() {
        if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) {
            return;
        }
        if (taskGuideDialog != null && !taskGuideDialog.isVisible()) {
            taskGuideDialog.show(getChildFragmentManager(), "task_guide");
        }
    }

    /**
     * CustomAdapt: with isBaseOnWidth true, AutoSize scales this fragment as if the screen were
     * 375 dp wide, matching the conversion in onCreateView.
     */
    @Override
    public float getSizeInDp() {
        return 375f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


    /**
     * Shows a single "推荐" page until topics arrive. recommendFragment is created here with id 1,
     * and setupTabs may later reuse it.
     */
    public final void setupHomePager() {
        homeAdapter = new FragmentListPagerAdapter2(getChildFragmentManager(), true);
        dataBinding.homeVp.setAdapter(homeAdapter);
        // 初始化 recommendation fragment
        recommendFragment = NearbyFragmentV2.newInstance(1);
        // 初始化时只添加推荐fragment
        List<Fragment> initialFragments = new ArrayList<>();
        initialFragments.add(recommendFragment);
        homeAdapter.setFragments(initialFragments);
        dataBinding.tabLayout.setViewPager(dataBinding.homeVp, new String[]{"推荐"});
        homeAdapter.notifyDataSetChanged();

        if (UserInfo.getInstance().isMan()) {
            dataBinding.ivFilter.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point shared by the filter icon click; it opens the same popup as MessageEvent type
     * 85.
     */
    public void showFilter() {
        showFilterPopup();
    }
}
