/*
 * Runs the message screen: a three-page ViewPager (conversations, close friends, call records)
 * tied to a tab strip, with header buttons for sorting, a menu or clear-unread action and
 * say-hello, plus a banner area. onViewCreated builds the pages and listeners once, then asks the
 * presenter for banners, which come back through onBannersLoaded; say-hello goes through
 * presenter.getFlirtUsers and returns in onFlirtMatched. Fields sortMode, currentPage and
 * sortHidden, plus the static HomeActivity.currentTab written on page changes, decide what the
 * header and banner show. EventBus events switch tabs, show dots and reset or hide sorting, and
 * page changes post type 94 events that onMessageEvent turns into a 30-second sort reset timer.
 */
package com.zy.gamapp.ui.chat.conversationfragment;

import indicator.BannerIndicatorStyle;

import app.adapter.FragmentListPagerAdapter;

import recharge.RechargeConfig;

import popup.BannerPopup;

import presenter.HomeView;
import presenter.IncomeQuestionPresenter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import banneradapter.BannerImageAdapter;

import com.flyco.tablayout.utils.UnreadMsgUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.ConversationFragmentDataBinding;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.BaseProfileDialog;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.ConversationFilterDialog;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.BeginnerGuideHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.FlirtResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.chat.conversation.CallRecordFragment;
import com.zy.gamapp.ui.chat.conversation.CloseFriendsFragment;
import com.zy.gamapp.ui.chat.conversation.ConversationManagerActivity;
import com.zy.gamapp.ui.chat.conversation.ConversationsPageFragment;
import com.zy.gamapp.ui.chat.greet.GreetManDialog;
import com.zy.gamapp.ui.chat.greet.GreetWomenDialog;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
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

/**
 * 消息页
 */
public class ConversationFragment extends BaseFragment<ConversationFragmentDataBinding, IncomeQuestionPresenter> implements HomeView, CustomAdapt {
    /**
     * Reused list filled by onFlirtMatched; it is cleared on each result, so the greet dialogs
     * receive this same list instance.
     */
    public List<FlirtResponse.UserFates> userFates = new ArrayList<>();
    /**
     * Index of the last selected page, written only in onPageSelected and starting at 0. It
     * decides whether the close-friends dot is shown and what the header menu button does.
     */
    public int currentPage = 0;
    /**
     * Order is significant: index 0 is conversations, 1 close friends and 2 call records, matching
     * tabTitles and the indices used in onPageSelected and onAddMenuClick.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Its length also sets the offscreen page limit, so with three titles every page stays alive.
     */
    public String[] tabTitles = new String[]{"消息", "密友", "通话",};

    // 排序模式：1 为默认排序
    public int sortMode = 1;
    /**
     * Set on the first onViewCreated; later calls return right after super, so the pager,
     * listeners and banner load are set up once per fragment instance.
     */
    public boolean viewInitialized = false;
    /**
     * Read from the SPUtils store keyed by the current user id.
     */
    public boolean showOnline;
    /**
     * Either null or a non-empty list; onBannersLoaded stores null for an empty result, so
     * updateBannerVisibility only has to check both conditions.
     */
    public List<BannerBean> banners;
    /**
     * Banner悬浮弹窗助手
     */
    public BannerPopup bannerHelper;
    /**
     * 会话排序筛选弹窗（触发按钮的 anchor 弹出）
     */
    public ConversationFilterDialog filterDialog;
    /**
     * Set by events 176 and 178; onPageSelected checks it so that coming back to page 0 does not
     * re-show a sort button that was hidden by event.
     */
    public boolean sortHidden;

    @Override
    public void bindPresenter() {
        // Creates the presenter only when none exists, so repeated binding keeps the same
        // presenter and its attached view.
        if (isPresenterEmpty()) {
            presenter = new IncomeQuestionPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning true, AutoSize scales this page against a 375dp-wide
        // design.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Only works on the conversations page and ignores taps within 500 ms of the last one. The
     * chosen mode flows back through setSortMode.
     */
    public void showSortFilter() {
        if (dataBinding.conversationVp.getCurrentItem() != 0) return;
        if (getActivity() == null || DoubleClickUtils.isFastDoubleClickL(500)) return;
        // The previous dialog is destroyed before a new one is built, so at most one is held and
        // resetSortState always acts on the latest.
        if (filterDialog != null) {
            filterDialog.destroy();
            filterDialog = null;
        }
        filterDialog = new ConversationFilterDialog(getActivity());
        filterDialog.setSelectedMode(sortMode);
        filterDialog.setOnModeSelectedListener(this::setSortMode);

        new XPopup.Builder(getActivity())
                .atView(dataBinding.ivSort)
                .offsetX(AutoSizeUtils.dp2px(getActivity(), 12))
                .offsetY(AutoSizeUtils.dp2px(getActivity(), 5))
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .navigationBarColor(Color.BLACK)
                .asCustom(filterDialog)
                .show();
    }

    /**
     * 设置排序模式：默认排序时显示「一键已读」按钮，其他排序时将排序图标涂为紫色并隐藏「一键已读」
     */
    private void setSortMode(int mode) {
        sortMode = mode;
        // Mode 1 restores the untinted icon and the clear button. Any other mode, e.g. 2, tints
        // the icon, hides the button and then posts event (90, 2).
        if (mode == 1) {
            dataBinding.ivSort.clearColorFilter();
            dataBinding.ivClearUnread.setVisibility(View.VISIBLE);
        } else {
            // SRC_IN keeps the icon's shape from its alpha but paints every visible pixel in the
            // purple color.
            PorterDuffColorFilter purpleFilter = new PorterDuffColorFilter(
                    Color.parseColor("#A177FE"),
                    PorterDuff.Mode.SRC_IN);
            dataBinding.ivSort.setColorFilter(purpleFilter);
            dataBinding.ivClearUnread.setVisibility(View.INVISIBLE);
        }
        // 通知排序模式变更
        EventBus.getDefault().post(new MessageEvent(90, mode));
    }

    /**
     * 恢复默认排序状态
     */
    public final void resetSortState() {
        // Does nothing when the filter was never opened. setSortMode is reached only through the
        // dialog's listener, so sortMode is still 1 in that case. Unlike resetSortByTimer, this
        // posts no type 90 event.
        if (filterDialog != null) {
            sortMode = 1;
            dataBinding.ivClearUnread.setVisibility(View.VISIBLE);
            dataBinding.ivSort.clearColorFilter();
            filterDialog.resetSelection();
        }
    }

    /**
     * 获取当前会话列表页 Tab 位置：0=消息 1=密友 2=通话
     */
    public int getCurrentTabPosition() {
        // Falls back to 0 when the binding or pager is not available yet.
        if (dataBinding != null && dataBinding.conversationVp != null) {
            return dataBinding.conversationVp.getCurrentItem();
        }
        return 0;
    }

    /**
     * 打点 messagepage
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recorded each time the view is created, not only once per fragment.
        PointReporter.INSTANCE.recordEventDup("messagepage");
        if (getActivity() != null) {
            // Density is converted to the 375dp width-based design before super inflates the
            // layout, so the views are sized with the adapted density.
            AutoSize.autoConvertDensity(getActivity(), 375, true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing both named timers keeps callbacks such as resetSortByTimer from firing after
        // the fragment is destroyed.
        TimerDispatchHelper.getInstance().removeTimer("online");
        TimerDispatchHelper.getInstance().removeTimer("conversation_time");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Banner visibility is checked again because HomeActivity.currentTab may have changed
        // while this fragment was not shown.
        presenter.refreshOnResume(this);
        updateBannerVisibility();
        dataBinding.conversationTabs.getCurrentTab();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread and also receives sticky events. Types 30, 63 and 51 remove
        // their sticky copy so they are not delivered again; the other types leave any sticky copy
        // in place.
        if (event.getType() == 30) { //提示dialog
            EventBus.getDefault().removeStickyEvent(event);
            showWarningPopup(event.getStringValue());
        } else if (event.getType() == 10) { // 定位到消息tab
            dataBinding.conversationVp.setCurrentItem(0);
        } else if (event.getType() == 63) { // 定位到密友tab
            dataBinding.conversationVp.setCurrentItem(1);
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event.getType() == 51) { // 密友tab显示红点
            // The dot is skipped while the close-friends page is already selected. Its size is 6dp
            // turned into pixels, e.g. 18 px at density 3.
            if (currentPage != 1) {
                dataBinding.conversationTabs.showDot(1);
                MsgView tipDot = dataBinding.conversationTabs.getMsgView(1);
                if (tipDot != null) {
                    UnreadMsgUtils.setSize(tipDot, (int) (6 * tipDot.getResources().getDisplayMetrics().density));
                }
            }
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event.getType() == 92) { // 恢复排序状态
            resetSortState();
        } else if (event.getType() == 94) { // 离开消息tab且非默认排序时，30秒后恢复默认排序
            // onPageSelected posts value 1 when leaving page 0 and 0 when entering it. Example:
            // with sortMode 2, swiping to page 1 starts the 30-second timer; returning within that
            // time removes it, otherwise resetSortByTimer runs.
            if (event.getIntValue() == 1 && sortMode != 1) {
                TimerDispatchHelper.getInstance().addTimer("conversation_time", 30, this::resetSortByTimer);
            } else {
                TimerDispatchHelper.getInstance().removeTimer("conversation_time");
            }
            // onPageSelected sets HomeActivity.currentTab before posting this event, so the banner
            // check here sees the new tab.
            updateBannerVisibility();
        } else if (event.getType() == 176) {// 隐藏排序按钮
            sortHidden = true;
            // GONE removes the sort icon from layout, while INVISIBLE keeps the clear button's
            // space.
            dataBinding.ivSort.setVisibility(View.GONE);
            dataBinding.ivClearUnread.setVisibility(View.INVISIBLE);
        } else if (event.getType() == 178) {// 显示排序按钮
            sortHidden = false;
            dataBinding.ivSort.setVisibility(View.VISIBLE);
            dataBinding.ivClearUnread.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns only after super.onViewCreated, so the base class still runs on every call.
        if (viewInitialized) return;
        viewInitialized = true;
        // ImmersionBar sizes topView to the status bar height so the header content starts below
        // it.
        ImmersionBar.setStatusBarView(this, dataBinding.topView);
        initFragments();
        dataBinding.conversationVp.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of length minus one (2) keeps all three pages alive when switching tabs.
        dataBinding.conversationVp.setOffscreenPageLimit(tabTitles.length - 1);
        dataBinding.conversationVp.setCurrentItem(0);
        // The tab strip is bound after the adapter is set, because it builds its tabs from the
        // pager and titles.
        dataBinding.conversationTabs.setViewPager(dataBinding.conversationVp, tabTitles);
        dataBinding.conversationVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // HomeActivity.currentTab ends up 2 for page 0, 6 for page 1 (the later block
                // overrides 5) and 5 for page 2; updateBannerVisibility only shows banners for
                // value 2.
                currentPage = position;
                if (position == 0) {
                    HomeActivity.currentTab = 2;
                    // The clear button comes back only when sorting is not hidden and the default
                    // mode is active.
                    if (!sortHidden) {
                        dataBinding.ivSort.setVisibility(View.VISIBLE);
                        if (sortMode == 1) {
                            dataBinding.ivClearUnread.setVisibility(View.VISIBLE);
                        }
                    }
                    if (SPUtils.getInstance().getBoolean("sp_show_conversation_greet_fun")) {
                        dataBinding.voiceSayhelloImg.setVisibility(View.VISIBLE);
                    }

                    EventBus.getDefault().post(new MessageEvent(94, 0));
                } else {
                    HomeActivity.currentTab = 5;
                    dataBinding.ivSort.setVisibility(View.GONE);
                    dataBinding.ivClearUnread.setVisibility(View.INVISIBLE);
                    dataBinding.voiceSayhelloImg.setVisibility(View.GONE);

                    EventBus.getDefault().post(new MessageEvent(94, 1));
                }

                // Runs after the else branch, so page 1 re-shows the clear button that was just
                // hidden, clears the tab dot and posts a sticky type 53 event.
                if (position == 1) {
                    HomeActivity.currentTab = 6;
                    dataBinding.conversationTabs.hideMsg(1);
                    dataBinding.ivSort.setVisibility(View.GONE);
                    dataBinding.ivClearUnread.setVisibility(View.VISIBLE);
                    EventBus.getDefault().postSticky(new MessageEvent(53));
                }
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Sets the initial header state for page 0, because onPageSelected does not fire for the
        // first page.
        if (SPUtils.getInstance().getBoolean("sp_show_conversation_greet_fun")) {
            dataBinding.voiceSayhelloImg.setVisibility(View.VISIBLE);
        }
        dataBinding.ivSort.setVisibility(View.VISIBLE);
        dataBinding.ivClearUnread.setVisibility(View.VISIBLE);//清空未读数
        updateTabStyle(0);
        showBeginnerGuide();
        showOnline = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("SP_SHOW_ONLINE");

        dataBinding.ivSort.setOnClickListener(v -> showSortFilter());
        dataBinding.ivClearUnread.setOnClickListener(this::onClearUnreadClick);
        dataBinding.voiceSayhelloImg.setOnClickListener(this::onVoiceSayhelloClick);
        dataBinding.taskBollView.observeLifecycle(this);
        // Results come back through onBannersLoaded.
        presenter.loadBanners(this, 41);

    }

    /**
     * Selected title gets 20sp bold and the others 15sp normal. The loop runs over
     * fragments.size(), so it relies on a title view existing for each page.
     */
    public final void updateTabStyle(int position) {

        for (int i = 0; i < fragments.size(); i++) {
            // 获取对应TextView
            TextView tabTitle = dataBinding.conversationTabs.getTitleView(i);
            if (position == i) {
                tabTitle.setTextSize(20);                          // 加大字号
                tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  // 加粗
            } else {
                tabTitle.setTextSize(15);                           // 恢复默认字号
                tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));// 取消加粗
            }
        }
    }

    /**
     * 初始化消息、密友、通话三个子页面
     */
    public final void initFragments() {
        // Clearing first keeps repeated calls from adding pages twice; the add order sets the page
        // indices.
        fragments.clear();
        CloseFriendsFragment flirtFragment = new CloseFriendsFragment();
        CallRecordFragment callRecordFragment = new CallRecordFragment();
        ConversationsPageFragment conversationFragment = new ConversationsPageFragment();
        fragments.add(conversationFragment);
        fragments.add(flirtFragment);
        fragments.add(callRecordFragment);
    }

    /**
     * 显示引导
     */
    public void showBeginnerGuide() {
        // The guide is shown once: the flag is stored right after showing it. It is also skipped
        // when TimeFormatUtils.isModelEnabled() is true.
        if (!SPUtils.getInstance().getBoolean("sp_first_clear_conversation_guide") && !TimeFormatUtils.isModelEnabled()) {
            BeginnerGuideHelper.getInstance()
                    .showGuide(this, R.mipmap.ic_beginner_guide6, "clear");
            SPUtils.getInstance().put("sp_first_clear_conversation_guide", true);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse announcementResponse) {
        // Keeps notices whose comma-separated popupPositions contain the exact token "3". Example:
        // ",1,3," loses one leading and one trailing comma to give "1,3", which splits into
        // ["1","3"] and matches, while "30" alone does not.
        List<AnnouncementResponse.Announcement> systemNotices = announcementResponse.getSystemNotices();
        List<AnnouncementResponse.Announcement> systemNoticesList = new ArrayList<>();
        for (int i = 0; i < systemNotices.size(); i++) {
            AnnouncementResponse.Announcement systemNotice = systemNotices.get(i);
            String popupPositions = systemNotice.getPopupPositions();
            if (popupPositions.startsWith(",")) {
                popupPositions = popupPositions.substring(1, popupPositions.length());
            }
            if (popupPositions.endsWith(",")) {
                popupPositions = popupPositions.substring(0, popupPositions.length() - 1);
            }
            if (!TextUtils.isEmpty(popupPositions)) {
                List<String> asList = Arrays.asList(popupPositions.split(","));
                if (asList != null && asList.contains("3")) {
                    systemNoticesList.add(systemNotice);
                }
            }

        }
        // Nothing is queued when no notice matches. Otherwise the dialog goes to PopManager under
        // "HomeActivity" with page "3" and priority 1000, so display order is left to PopManager.
        if (!systemNoticesList.isEmpty()) {
            AnnouncementDialog announcementDialog = new AnnouncementDialog(requireContext());
            announcementDialog.setList(systemNoticesList);
            announcementDialog.observeLifecycle(this);
            announcementDialog.setPagePosition("3");
            announcementDialog.setPriority(1000);
            PopManager.Companion.getInstance().addPop("HomeActivity",  "3", announcementDialog);
        }
    }


    @Override
    public void onBannersLoaded(List<BannerBean> banners) {
        // Empty or null results clear the stored banners so that the visibility update hides the
        // area.
        if (banners == null || banners.isEmpty()) {
            this.banners = null;
            updateBannerVisibility();
            return;
        }
        this.banners = banners;
        // initBanner shows the popup first; the following visibility update hides it again when
        // the conversations tab is not current.
        initBanner();
        updateBannerVisibility();
        dataBinding.banner.setLoopTime(3000);
        dataBinding.banner.setPageTransformer(new BannerIndicatorStyle(.5f));
        dataBinding.banner.setGalleryEffect(AutoSizeUtils.dp2px(getContext(), 5),
                AutoSizeUtils.dp2px(getContext(), 5));
        dataBinding.banner.setIndicator(dataBinding.indicator, false);
        dataBinding.banner.setAdapter(new BannerImageAdapter(banners));
        dataBinding.banner.setOnBannerListener((data, position, itemView) -> {
            onBannerClick(data, position, itemView);
        });
    }

    /**
     * Dispatches on redirectUrl. The two literal keys open the recharge or VIP dialog; any "http"
     * prefix, which includes https, opens the page with the user's id as myUid. Otherwise it
     * starts an activity only when TimeFormatUtils recognizes the value, and an empty value does
     * nothing.
     */
    private void onBannerClick(Object data, int position, View itemView) {
        BannerBean bean = (BannerBean) data;
        if (TextUtils.isEmpty(bean.getRedirectUrl())) return;

        if (bean.getRedirectUrl().equals("recharge_dialog")) {

            // 充值弹窗
            DialogHelper.getInstance().showRechargeDialog(getContext(), RechargeConfig.INSTANCE.getRechargeType(), RechargeConfig.INSTANCE.getRechargeScene());

            return;
        }

        if (bean.getRedirectUrl().equals("buy_vip_dialog")) {

            // 购买 VIP 弹窗
            DialogHelper.getInstance().showBuyVipDialog(getContext(),"");

            return;
        }

        if (bean.getRedirectUrl().startsWith("http")) {
            Map<String, String> map = new HashMap<>();
            map.put("myUid", UserInfo.getInstance().getUserId());
            H5Urls.openUrl(getContext(), bean.getRedirectUrl(), bean.getTitle(), "banner", map);
            return;
        }
        if (TimeFormatUtils.isActivityName(bean.getRedirectUrl()))
            TimeFormatUtils.startActivityByUrl(getContext(), bean.getRedirectUrl());
    }

    @Override
    public void onFlirtMatched(FlirtResponse responseBody) {
        // Continues when getBaseData() is 1 or the user is male. Otherwise the fill-in-profile
        // dialog is shown.
        if (responseBody.getBaseData() == 1 || UserInfo.getInstance().isMan()) {
            List<FlirtResponse.UserFates> foundFates = responseBody.getUserFates();
            userFates.clear();
            if (foundFates != null) userFates.addAll(foundFates);
            if (userFates != null && !userFates.isEmpty()) {
                if (UserInfo.getInstance().isMan()) {
                    GreetManDialog dialog = new GreetManDialog();
                    // The male dialog also receives the free greeting count from the response; the
                    // female dialog gets only the list.
                    dialog.setRecommendedUsers(userFates, responseBody.getSayHelloFreeCount());
                    dialog.show(getChildFragmentManager(), "sayhello");
                } else {
                    GreetWomenDialog greetWomenDialog = new GreetWomenDialog();
                    greetWomenDialog.setFates(userFates);
                    greetWomenDialog.show(getChildFragmentManager(), "sayhello");
                }
            } else {
                ToastUtil.toastShortMessage("匹配不到合适嘉宾，请稍后再试");
            }
        } else {
            showCompleteProfileDialog();
        }
    }

    private void onVoiceSayhelloClick(View v) {
        requestSayHello();
    }

    /**
     * 打招呼
     */
    public void requestSayHello() {
        // The certification check runs before the 400 ms debounce, so a failed check does not
        // start the debounce window.
        if (!TimeFormatUtils.checkCertificationDialog(getContext())) {
            return;
        }
        if (DoubleClickUtils.isFastDoubleClickL(400)) return;
        // The result is delivered to onFlirtMatched.
        presenter.getFlirtUsers(this);
    }

    /**
     * 定时结束后恢复默认排序
     */
    private void resetSortByTimer(String key) {
        resetSortState();
        EventBus.getDefault().post(new MessageEvent(90, 1));
    }

    private void deleteAllCallRecords() {
        presenter.clearCallRecords(this);
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * 初始化Banner悬浮弹窗
     */
    public final void initBanner() {
        // The popup is built once and reused. Its size is screen width minus 94dp by 47% of screen
        // height, e.g. on 1080x2400 at density 3: 798 x 1128 px.
        if (bannerHelper == null) {
            bannerHelper = new BannerPopup.Builder(
                            getContext(), dataBinding.flBanner)
                    .setDraggable(false)
                    .setAttachToEdge(true)
                    .setOutsideTouchable(false)
                    .setCloseable(true)
                    .setSize(
                            ScreenUtils.getScreenWidth()
                                    - AutoSizeUtils.dp2px(getActivity(), 94),
                            (int) (ScreenUtils.getScreenHeight() * 0.47)).build();
        }
        bannerHelper.show();
    }

    public final void updateBannerVisibility() {
        if (dataBinding == null) return;
        // Shown only while the conversations tab is current (HomeActivity.currentTab 2) and
        // banners exist. The frame and the popup are switched together.
        boolean shouldShow = HomeActivity.currentTab == 2
                && banners != null && !banners.isEmpty();
        dataBinding.flBanner.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        if (bannerHelper != null) {
            if (shouldShow) {
                bannerHelper.show();
            } else {
                bannerHelper.hide();
            }
        }
    }

    private void onClearUnreadClick(View view) {
        onAddMenuClick();
    }

    private void openEditProfile() {
        startActivity(NewEditProfileActivity.newIntent(getContext()));
    }

    public void onAddMenuClick() {
        // Ignores taps within 200 ms. On the call-records page the button clears call records; on
        // the other pages it opens a two-item menu.
        if (DoubleClickUtils.isFastDoubleClickL(200)) {
            return;
        }
        if (getContext() == null) return;

        if (currentPage == 2) { //通话记录
            showClearAllDialog();
        } else {
            BaseBottomPopup baseBottomPopup = new BaseBottomPopup(getContext());
            List<String> menuList = new ArrayList<>();
            menuList.add("一键已读");
            menuList.add("会话管理");
            baseBottomPopup.setList(menuList);
            baseBottomPopup.setClickPosition(-1);
            baseBottomPopup.setBottomPopupItemClickListener(this::onConversationMenuSelected);
            new XPopup.Builder(getActivity())
                    .navigationBarColor(Color.BLACK)
                    .asCustom(baseBottomPopup).show();

        }
    }

    private void onConversationMenuSelected(int position) {
        // Positions follow menuList order: 0 is mark all read and 1 is conversation management.
        if (position == 0) {
            showMarkAllReadDialog();
        } else if (position == 1) {
            ConversationManagerActivity.launch(getContext(), 0);
        }
    }

    public final void showMarkAllReadDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(getContext());
        deleteDialog.setTitle("标记全部信息为已读");
        deleteDialog.setTitleMargins(0, 24, 0, 0);
        deleteDialog.setContent("未读消息气泡会清除但消息不会丢失");
        deleteDialog.setContentColor(Color.parseColor("#E6141414"));
        deleteDialog.setContentMargins(26, 20, 26, 24);
        deleteDialog.setSureTxt("确定已读");
        deleteDialog.setCancelTxt("再考虑下");
        // Confirming only posts event 45 through postRefreshEvent. It is static so it can be
        // called without an instance.
        deleteDialog.setCallBack(() -> postRefreshEvent());
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog).show();
    }

    public static void postRefreshEvent() {
        EventBus.getDefault().post(new MessageEvent(45));
    }

    /**
     * Confirming calls presenter.clearCallRecords. Outside touch and back are disabled, so a
     * button has to be pressed.
     */
    public final void showClearAllDialog() {
        if (getContext() == null) {
            return;
        }

        BaseXpopup baseXpopup = new BaseXpopup(getContext());
        baseXpopup.setContent("确认删除全部通话记录吗？长按可单条删除噢~");
        baseXpopup.setTitle("温馨提示");
        baseXpopup.setCancelText("取消");
        baseXpopup.setConfirmText("确认");
        baseXpopup.showCancelButton();
        baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                deleteAllCallRecords();
            }
        });
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(baseXpopup).show();
    }

    /**
     * Confirming opens NewEditProfileActivity through openEditProfile.
     */
    public void showCompleteProfileDialog() {

        BaseProfileDialog baseProfileDialog = new BaseProfileDialog(getContext())
                .setConfirmText("去填写")
                .setDescription("使用缘分搭讪前需要至少完成9项个人资料内容的填写哟")
                .setDescriptionTextSize(13)
                .setMarginsDp(24, 24, 24, 16)
                .setDescriptionColor(Color.parseColor("#99141414"))
                .setShowSvga(true)
                .setTitle("完善资料").setConfirmListener(this::openEditProfile);
        new XPopup.Builder(getContext()).asCustom(baseProfileDialog).show();
    }

    public void showWarningPopup(String message) {
        String showMsg;
        // Messages longer than 4 characters lose their first 5, e.g. "ABCDEFGH" becomes "FGH" and
        // a 5-character message becomes empty. Shorter or empty messages are shown unchanged.
        if (!TextUtils.isEmpty(message) && message.length() > 4) {
            // 去掉前5个字符
            int startIndex = 5;
            int endIndex = message.length(); // 取到字符串末尾

            // 截取子字符串
            showMsg = message.substring(startIndex, endIndex);
        } else {
            showMsg = message;
        }
        BaseXpopup baseXpopup = new BaseXpopup(getContext());
        baseXpopup.setTitle("警告");
        // The confirm button starts disabled and a countdown of 3 * 1000 is started with the same
        // label. Outside touch and back are blocked.
        baseXpopup.setEnable(false);
        baseXpopup.setConfirmText("我知道了");
        baseXpopup.setContent(showMsg);
        baseXpopup.startCountDown(3 * 1000, "我知道了", false);
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(baseXpopup).show();
    }

}
