/*
 * Hosts a pager of list fragments under a styled tab strip, plus a corner button whose popup menu
 * leads to going live, creating a voice party, or opening web pages. Each menu path runs its
 * guards first, then shows an explanation dialog and makes a runtime permission request, and the
 * camera-and-microphone success callback goes on to open the anchor activity. The fragment list
 * and currentTabIndex are shared state: showSortDialog reads the page at currentTabIndex to choose
 * menu items, and updateTabStyle walks the list to style titles. A sticky announcement event is
 * filtered for popup position 8 and queued as a dialog with a pop manager.
 */
package com.zy.gamapp.ui.live.fragment;

import app.adapter.FragmentListPagerAdapter2;

import state.ActivityStateChecker;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.Subscribe;

import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.LiveDataBinding;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.dialogs.BaseSortDialog;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity;
import com.zy.gamapp.ui.mine.income.IncomeManActivity;
import com.zy.gamapp.ui.mine.income.IncomeWomenActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.video.UserVideoListFragment;
import com.zy.gamapp.ui.lantaren.VoicePartyViewModel;
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList;
import com.zy.gamapp.ui.lantaren.fragment.VoicePartyListFragment;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamlib.base.popmanager.PopManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment extends BaseFragment<LiveDataBinding, BasePresenter> {


    /**
     * Both flags are read from the arguments in onViewCreated, and liveEnterState is passed on to
     * LiveListFragment.newInstance.
     */
    public boolean liveOpenState;
    public boolean liveEnterState;

    public String liveName;
    public String liveCoverUrl;
    /**
     * Holds one title per pager page. Its length also sets the offscreen page limit, and the tab
     * strip needs a title for every fragment so that updateTabStyle can find each view.
     */
    public String[] tabTitles = new String[]{"视频交友"};
    /**
     * Rebuilt by setupViewPager. currentTabIndex indexes into it, so it must not be empty when
     * showSortDialog runs.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Stored by setupViewPager, and onViewCreated passes null.
     */
    public List<TopicResponse.Topic> topics;

    /**
     * Arguments are set only here, and onViewCreated reads them without a null check, so a
     * fragment built any other way fails there.
     */
    public static LiveFragment newInstance(boolean liveOpenState, boolean liveEnterState) {
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        args.putBoolean("liveOpenState", liveOpenState);
        args.putBoolean("liveEnterState", liveEnterState);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Kept so showSortDialog can tell whether its popup is still on screen.
     */
    public BaseSortDialog sortDialog;
    public VoicePartyViewModel voicePartyViewModel;
    //回调接口
    BaseSortDialog.SortItemClickListener onItemClickListener = new BaseSortDialog.SortItemClickListener() {
        @Override
        public void onItemSelected(TextView view, String s) {
            // Matches on the item label, so each case must equal the text passed to addItem in
            // showSortDialog exactly.
            switch (s) {
                case "开始直播":
                    // Going live is refused with a toast during a call. Being in a talk room or
                    // under a live restriction ends it silently, and the camera and microphone
                    // request starts only after all three checks pass.
                    if (CallConfig.isCalling) {
                        ToastUtil.toastShortMessage("通话中，无法直播");
                        return;
                    }
                    if (Router.INSTANCE.isInTalkLiveRoom()) {
                        return;
                    }

                    if (ActivityStateChecker.isLiveRestricted()) {
                        return;
                    }
                    requestCameraMicPermission();
                    break;
                case "创建派对":
                    // Logs the click before the party search starts.
                    PointReporter.INSTANCE.recordEvent("fun_room_create_click");
                    createVoiceParty();
                    break;
                case "收益提现":
                    // Picks the income screen from the user's gender flag.
                    if (UserInfo.getInstance().isMan()) {
                        startActivity(IncomeManActivity.getStartIntent(getContext()));
                    } else {
                        startActivity(IncomeWomenActivity.getStartIntent(getContext()));
                    }
                    break;
                case "主播中心":
                    // Both web entries add the common query parameters to the base URL before the
                    // page opens with its title.
                    WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.anchorUserUrl), "主播中心");
                    break;
                case "数据中心":
                    WebActivity.launchWithTitle(requireContext(), H5Urls.withCommonParams(H5Urls.chatDetailsUrl), "数据中心");
                    break;
                default:
            }
        }
    };

    /**
     * Both corner buttons run the same call check and then open the same menu. The menu content
     * depends on the current tab, not on which button was tapped.
     */
    private void onStartLiveClicked(View view) {
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("通话中,请稍后再试");
            return;
        }
        showSortDialog();
    }

    private void onStartPartyClicked(View view) {
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("通话中,请稍后再试");
            return;
        }
        showSortDialog();
    }

    public final void showSortDialog() {
        // Returns early so a second tap while the popup is open does not stack another one.
        if (sortDialog != null && sortDialog.isShow()) {
            return;
        }
        // A new dialog is built each time so its items match the tab selected now.
        sortDialog = new BaseSortDialog(getContext());

        // A LiveListFragment page gets the live items, and any other page gets the party items.
        if (fragments.get(currentTabIndex) instanceof LiveListFragment) {
            sortDialog.addItem("开始直播", R.mipmap.ic_sort_start_live, false)
                    .addItem("主播中心", R.mipmap.ic_sort_liver, false);
        } else {
            sortDialog.addItem("创建派对", R.mipmap.ic_voice_create, false)
                    .addItem("数据中心", R.mipmap.ic_voice_analysis, false);
        }
        sortDialog.setOnItemClickListener(onItemClickListener);
        // Anchors the popup at the live button, shifted 5 dp left and 20 dp up after dp-to-pixel
        // conversion, and scales it in from the top right.
        new XPopup.Builder(getContext())
                .atView(dataBinding.startLiveIv)
                .offsetX(AutoSizeUtils.dp2px(getActivity(), -5))
                .offsetY(AutoSizeUtils.dp2px(getActivity(), -20))
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .navigationBarColor(0xFF000000).asCustom(sortDialog).show();
    }

    public VoicePartyViewModel getVoicePartyViewModel() {
        // Created lazily and scoped to this fragment, so later calls return the same instance.
        // ViewModelProvider needs the fragment attached, so the first call must come after
        // attachment.
        if (voicePartyViewModel == null) {
            voicePartyViewModel = new ViewModelProvider(this).get(VoicePartyViewModel.class);
        }
        return voicePartyViewModel;
    }

    @Override
    public void bindPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    // 选中的tab下标
    public int currentTabIndex;

    /**
     * 更新tab文字样式，选中的tab文字变大并加粗，其余tab恢复常规
     *
     * @param position 选中的tab下标
     */
    public final void updateTabStyle(int position) {
        // Loops over the fragment count, not the title count. For position 0 with one page, title
        // 0 is set to 20 dp bold and no other title is touched.
        int index = 0;
        while (index < fragments.size()) {
            TextView textView = dataBinding.tabLayout.getTitleView(index);
            if (position == index) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            index++;
        }
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setStatusBarView(this, dataBinding.topView);
        Bundle args = getArguments();
        liveEnterState = args.getBoolean("liveEnterState");
        liveOpenState = args.getBoolean("liveOpenState");
        PointReporter.INSTANCE.recordEventDup("funpage");
        dataBinding.startLiveIv.setOnClickListener(v -> {
            onStartLiveClicked(v);
        });
        dataBinding.startPartyIv.setOnClickListener(v -> {
            onStartPartyClicked(v);
        });
        // Builds the pager with no topics.
        setupViewPager(null);

    }


    public final void setupViewPager(List<TopicResponse.Topic> topics) {
        this.topics = topics;
        LiveListFragment liveListFragment = LiveListFragment.newInstance(liveEnterState);
        VoicePartyListFragment.newInstance();
        UserVideoListFragment partyListFragment = UserVideoListFragment.newInstance(false, false);
        // Clearing first means a repeat call replaces the pages instead of appending to them.
        fragments.clear();
        fragments.add(partyListFragment);

        FragmentListPagerAdapter2 viewPagerAdapter = new FragmentListPagerAdapter2(getChildFragmentManager(), fragments);
        dataBinding.viewPager.setAdapter(viewPagerAdapter);
        // One less than the number of titles, so with the single title here the limit is 0.
        dataBinding.viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        dataBinding.tabLayout.setViewPager(dataBinding.viewPager, tabTitles);

        if (!fragments.isEmpty()) {
            // Marks the first tab as the selected one to match the pager's starting page.
            updateTabStyle(0);
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        event.getType();
    }

    // 开启直播主播页面
    public final void openLiveAnchorPage() {
        Intent intent = new Intent(getContext(), ShowLiveAnchorActivity.class);
        // Passes the current liveName and liveCoverUrl field values as extras.
        intent.putExtra("liveName", liveName);
        intent.putExtra("liveCoverUrl", liveCoverUrl);
        startActivity(intent);
    }

    public final void requestCameraMicPermission() {
        // The explanation dialog is shown before the request call, and both use the same camera
        // and microphone permission set.
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "相机，麦克风说明",
                "为了您直播过程中能够有正常的画面和声音，需要开启相机和麦克风权限，以保证您的直播能够正常进行。", PermissionUtils2.CAMERA_MIC_PERMISSIONS);
        PermissionUtils2.requestPermissions(getActivity(), new PermissionUtils2.PermissionCallback() {
            @Override
            public void onExplainResult(List<String> forwardList) {

            }


            @Override
            public void onForwardToSettings(List<String> grantedList) {
                // The text starts with a space and each name is appended with a trailing space,
                // then trim and replaceAll turn the inner spaces into the 、 separator. With both
                // groups listed, " 相机 麦克风 " trims to "相机 麦克风" and becomes "相机、麦克风". With neither,
                // the text is empty.
                String string = " ";
                for (String s : grantedList) {
                    if (s.equals(Manifest.permission_group.CAMERA)) {
                        string = string + "相机 ";
                    }
                    if (s.equals(Manifest.permission_group.MICROPHONE)) {
                        string = string + "麦克风 ";
                    }
                }
                string = string.trim();
                if (string.contains(" ")) {
                    string = string.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(getActivity(), string);
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onRequestSuccess() {

                // Marks the activity as ready for live before opening the anchor page.
                ActivityStateChecker.markLiveReady(getActivity());
                callOpenLiveAnchorPage(LiveFragment.this);

            }
        }, PermissionUtils2.CAMERA_MIC_PERMISSIONS);
    }

    public final void createVoiceParty() {
        // The search result decides the next step. Data present shows the party dialog through the
        // view model, while a null payload or a non-zero result code falls through to the
        // microphone request.
        getVoicePartyViewModel().searchMyParty(new ResponseObserver<VoicePartyList>() {

            @Override
            public void onSuccessful(GamResponse<VoicePartyList> bean) {
                if (bean.getResultCode() == 0) {
                    if (bean.getData() == null) {
                        requestMicPermission();
                    } else {
                        getVoicePartyViewModel().showVoicePartyDialog(requireContext(), bean.getData());
                    }
                } else {
                    requestMicPermission();
                }
            }
        });
    }

    public final void requestMicPermission() {
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "麦克风说明",
                "为了您语聊过程中能够正常上麦，需要麦克风权限，以保证您的语聊能够正常进行。", PermissionUtils2.MIC_PERMISSIONS);
        PermissionUtils2.requestPermissions(getActivity(), new PermissionUtils2.PermissionCallback() {
            @Override
            public void onExplainResult(List<String> forwardList) {

            }


            @Override
            public void onForwardToSettings(List<String> grantedList) {
                // Builds the text the same way as the camera case but checks the microphone group
                // only. A single microphone entry gives "麦克风" with no separator added.
                String string = " ";
                for (String s : grantedList) {
                    if (s.equals(Manifest.permission_group.MICROPHONE)) {
                        string = string + "麦克风 ";
                    }
                }
                string = string.trim();
                if (string.contains(" ")) {
                    string = string.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(getActivity(), string);
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onRequestSuccess() {


            }
        }, PermissionUtils2.MIC_PERMISSIONS);
    }

    /**
     * Sticky, so an announcement posted before this fragment registered is still delivered once it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse bean) {
        List<AnnouncementResponse.Announcement> systemNotices = bean.getSystemNotices();

        List<AnnouncementResponse.Announcement> popunps = new ArrayList<>();
        for (int i = 0; i < systemNotices.size(); i++) {
            AnnouncementResponse.Announcement announcement = systemNotices.get(i);

            // Each notice's positions string must be non-null. One leading and one trailing comma
            // are stripped before the split. For ",3,8," this gives "3,8" and the list [3, 8], and
            // the notice qualifies because the list contains "8". A lone "," becomes empty and is
            // skipped.
            String popupPositions = announcement.getPopupPositions();
            //去除首尾多余的逗号
            if (popupPositions.startsWith(",")) {
                //去除开头第一个字符
                popupPositions = popupPositions.substring(1, popupPositions.length());
            }

            if (popupPositions.endsWith(",")) {
                //去除末尾最后一个字符
                popupPositions = popupPositions.substring(0, popupPositions.length() - 1);
            }

            if (TextUtils.isEmpty(popupPositions)) continue;

            //按逗号分割后判断是否包含弹窗位置8
            List<String> list = Arrays.asList(popupPositions.split(","));
            if (list == null) continue;
            if (list.contains("8")) {
                popunps.add(announcement);
            }
        }

        // When at least one notice targets position 8, a dialog holding the system notices is tied
        // to this fragment's lifecycle and queued with the pop manager under the HomeActivity key,
        // position 8 and priority 1000.
        if (!popunps.isEmpty()) {
            AnnouncementDialog announcementDialog = new AnnouncementDialog(requireContext());
            announcementDialog.setList(systemNotices);
            announcementDialog.observeLifecycle(this);
            announcementDialog.setPagePosition("8");
            announcementDialog.setPriority(1000);
            PopManager.Companion.getInstance().addPop("HomeActivity", "8", announcementDialog);
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * These are static forwarders to the instance methods, and the passed fragment must not be
     * null. callOpenLiveAnchorPage is the one the camera-and-microphone success callback uses.
     */
    public static void callRequestMicPermission(LiveFragment instance) {
        instance.requestMicPermission();
    }

    public static void callRequestCameraMicPermission(LiveFragment instance) {
        instance.requestCameraMicPermission();
    }

    public static void callCreateVoiceParty(LiveFragment instance) {
        instance.createVoiceParty();
    }

    public static void callOpenLiveAnchorPage(LiveFragment instance) {
        instance.openLiveAnchorPage();
    }
}
