/*
 * Builds the user's own profile tab: the header (avatar, nickname, ID, review badges, levels), the
 * like and visitor counts, a menu grid, a weekly sign-in strip and a VIP daily-reward card.
 * onViewCreated wires the views and asks MinePresenter for data, and the presenter answers through
 * the MineView callbacks showMineInfo, showSignInTasks, showVipTask, onVipSignInSuccess and
 * onHeadUrlSaved. The flags userInfoLoaded, isVip and hasSignTasks are shared between those
 * callbacks and are combined only in updateSignLayoutVisibility, which each of them calls after
 * changing a flag. Reloads are also started by sticky EventBus events, by the activity-scoped
 * profile ViewModel and by onFragmentResume.
 */
package com.zy.gamapp.ui.mine.minefragment;

import app.adapter.MineMenuAdapter;
import app.adapter.SignInAdapter;

import mine.MinePresenter;
import mine.MineView;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import pay.WxPayRequest;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.LifecycleResponseCallback;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.business.DailyTaskEntity;
import com.zy.gamapp.databinding.FragmentMineBinding;
import com.zy.gamapp.dialogs.BaseProfileDialog;
import com.zy.gamapp.dialogs.VipSignInSuccessDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.MineMenu;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.VipTask;
import com.zy.gamapp.model.responseBean.VipTaskResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.redpackage.ResourceManager;
import com.zy.gamapp.ui.chat.greet.GreetEditActivity;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.dynamic.NewMyDynamicActivity;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity;
import com.zy.gamapp.ui.home.guard.GuardListActivity;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.editInfo.EditUserInfoViewModel;
import com.zy.gamapp.ui.mine.invite.InviteCodeActivity;
import com.zy.gamapp.ui.mine.myLike.MyLikeActivity;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;
import com.zy.gamapp.ui.mine.setting.SettingActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity;
import com.zy.gamapp.ui.mine.wholookme.VisitorsActivity;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamlib.base.popmanager.PopManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MineView for MinePresenter, as an AutoSize CustomAdapt with a 375dp design width,
 * and as the single click listener for the header views.
 */
public class NewMineFragment extends BaseFragment<FragmentMineBinding, MinePresenter> implements
        MineView, CustomAdapt, View.OnClickListener {
    /**
     * Taken from isVipChecked in showMineInfo; while true it hides the sign-in strip and shows the
     * VIP card.
     */
    public boolean isVip;
    // "我的"数据是否已加载
    public boolean userInfoLoaded;

    /**
     * Created lazily by loadDailyTasks, so a non-null value means the daily task query has already
     * been sent for this fragment instance.
     */
    public BusinessViewModel businessViewModel;

    /**
     * Filled only when the daily task query succeeds, so it is still null if the user opens the
     * daily task screen before that reply arrives.
     */
    public DailyTaskEntity dailyTask;

    // 标记头像是否已装扮
    public boolean headDecorated = false;

    /**
     * Created in initMenu before any presenter request, so showMineInfo and checkUnreadVisitors
     * can add, remove or mark its items.
     */
    public MineMenuAdapter menuAdapter;
    public ArrayList<MineMenu.Menu> menuItems = new ArrayList<>();

    /**
     * Set only while the avatar upload prompt is shown; uploadHeadImage and onDestroy dismiss it
     * and reset it to null.
     */
    public UploadHeadDialogFragment uploadHeadDialog;

    /**
     * Delayed reloads on the main thread (event 130).
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This field and the next three are copied from the last day item with status 4 in
     * showSignInTasks, and keep their old values when no such item exists.
     */
    public String taskIcon;
    public String taskName;
    public String userNote;
    /**
     * Sequence of the day that can be signed now; cleared to null when the reply has no day tasks.
     */
    public String signSeq;
    /**
     * Count of day items with status 5; it also becomes the sign-in adapter's today position.
     */
    public int signedDayCount;
    /**
     * True when any day item has status 4; it picks the sign button's text and selected state.
     */
    public boolean canSignToday;
    /**
     * Replaced with a new adapter on every showSignInTasks call.
     */
    public SignInAdapter signInAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    public final void initEmptyHook() {
    }

    /**
     * Sends the clicks of the views with these ids to onClick(View).
     */
    public final void setUpClickEvent(int... ids) {
        // Ids that have no view in the inflated layout are skipped without error.
        for (int id : ids) {
            View view = dataBinding.getRoot().findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * True only when the last sign-in reply held at least one day task; it is one of the four
     * conditions in updateSignLayoutVisibility.
     */
    public boolean hasSignTasks;

    /**
     * VIP reward task id from the latest showVipTask reply; it is sent back by the vipSignBtn
     * click.
     */
    public String taskId;
    /**
     * 是否已领取
     */
    public boolean isRewarded;
    /**
     * Only reset here, in onError, and not set anywhere else in this class.
     */
    public boolean isReceiving;

    /**
     * Stays null when the fragment had no activity in onViewCreated, in which case onHeadUrlSaved
     * skips the save.
     */
    public EditUserInfoViewModel editUserInfoViewModel;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only views registered through setUpClickEvent in onViewCreated reach this switch; any
        // other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.itemSetting:
                startActivity(SettingActivity.createIntent(getContext()));
                PointReporter.INSTANCE.recordEvent("me_setting_click");
                break;
            case R.id.head_img:
            // The avatar and the edit row both lead to the same profile editing screen.
            case R.id.itemEdit:
                // 1、进入埋点
                PointReporter.INSTANCE.recordEvent("msg_top_profile_click");
                // 2.进入资料详情页
                startActivity(NewEditProfileActivity.getStartIntentFromSource(getContext(), "PreviewActivity"));
                break;
            case R.id.who_like_me_layout:
                startActivity(WhoLikeMeActivity.newIntent(getContext()));
                break;
            case R.id.i_like_layout:
                startActivity(MyLikeActivity.getStartIntent(getContext()));
                break;
            case R.id.who_looked_me_layout:
                startActivity(VisitorsActivity.getStartIntent(getContext()));
                break;
            case R.id.user_id:
                // Copies the id held by UserInfo, not the "ID:" text shown in the user_id view.
                ClipboardUtils.copyText(UserInfo.getInstance().getUserId());
                ToastUtil.toastShortMessage("复制成功");
                break;
            case R.id.rich_level_ll:
                WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.wealthLevelUrl), "");
                break;
            case R.id.charm_level_ll:
                WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.charmLevelUrl), "");
                break;
            case R.id.itemGodness:
                WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.activeUrl), "女神特权");
                PointReporter.INSTANCE.recordEvent("me_guard_click");
                break;
            case R.id.itemWallet:
                startActivity(RechargeActivity.newIntent(getContext()));
                PointReporter.INSTANCE.recordEvent("me_recharge_click");
                break;
            case R.id.itemReward:
                PointReporter.INSTANCE.recordEvent("me_reward_click");
                // The click event is recorded first, so it is logged even when the check fails and
                // the reward page is not opened.
                if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) {
                    return;
                }
                WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.fundsRewardsUrl), "我的奖励");
                break;
            case R.id.sign_btn:
                // 跳转日常任务
                DailyTaskActivity.startWithEntity(requireActivity(), dailyTask);
                PointReporter.INSTANCE.recordEvent("me_checkin_click");
                break;
            case R.id.vipSignBtn:
                // Uses the locally known reward state so a tap after signing shows a toast without
                // a request.
                if (isRewarded) {
                    ToastUtil.toastShortMessage("已签到");
                    return;
                }
                presenter.receiveVipReward(taskId);
                break;
            default:
                break;
        }
    }

    /**
     * Separate method so the delayed handler post for event 130 can refer to it.
     */
    private void reloadMine() {
        presenter.loadMine(this);
    }

    @Override
    public void butterknife(View view) {
    }

    /**
     * Resets the flags first, so the sign-in strip stays hidden until both the profile and the
     * sign-in replies have arrived again.
     */
    public final void initView() {
        userInfoLoaded = false;
        hasSignTasks = false;
        updateSignLayoutVisibility();
        checkHeadUploadPrompt();
        // The goddess privileges row is hidden for male users and when the per-user preference
        // sp_is_invalid_mode is set.
        if (UserInfo.getInstance().isMan() ||
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_invalid_mode")) {
            dataBinding.itemGodness.setVisibility(View.GONE);
        } else {
            dataBinding.itemGodness.setVisibility(View.VISIBLE);
        }
        ResourceManager.getInstance().preload();
    }

    /**
     * Builds a four-column menu from the adapter's base list, then appends items that depend on
     * gender and profile state.
     */
    public final void initMenu() {
        menuAdapter = new MineMenuAdapter();
        dataBinding.menuRcv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        dataBinding.menuRcv.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
        menuAdapter.setList(menuAdapter.getMenus());

        // 女性用户展示打招呼设置按钮
        if (!UserInfo.getInstance().isMan() && SPUtils.getInstance().getBoolean("sp_show_greet_fun")) {
            menuAdapter.addMenu("搭讪设置", "say_hi", R.mipmap.mine_say_hi, "dress_up");
        }
        if (!TimeFormatUtils.isProfileComplete()) {
            // The authentication entry is added only while TimeFormatUtils reports the profile as
            // incomplete.
            menuAdapter.addMenu("我的认证", "authenticate", R.mipmap.mine_authenticate, "my_activity");
        }
    }

    /**
     * Dispatches on the menu item's tag string rather than on its position, so reordering items
     * does not change their actions; unknown tags do nothing.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineMenu.Menu item = (MineMenu.Menu) adapter.getItem(position);
        switch (item.getTag()) {
            case "vip":
                startActivity(BuyVipActivity.newIntent(getContext()));
                PointReporter.INSTANCE.recordEvent("me_vip_click");
                break;
            case "dress_up":
                WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.dressShopUrl), "装扮商城");
                PointReporter.INSTANCE.recordEvent("me_decorate_click");
                // Clears the dress-up red dot as soon as the shop is opened.
                menuAdapter.setDressUpDot(false);
                break;
            case "customer":
                WebActivity.launchWithTitle(getContext(), H5Urls.getChatServiceUrl(), "在线客服");
                break;
            case "helper":
                WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.feedbackUrl), "帮助与反馈");
                PointReporter.INSTANCE.recordEvent("me_qahelp_click");
                break;
            case "guard":
                GuardListActivity.start(getContext());
                PointReporter.INSTANCE.recordEvent("me_guard_click");
                break;
            case "who_see":
                // 谁看过我
                startActivity(VisitorsActivity.getStartIntent(getContext()));
                break;
            case "settings":
                startActivity(SettingActivity.createIntent(getContext()));
                PointReporter.INSTANCE.recordEvent("me_setting_click");
                break;
            case "say_hi":
                PointReporter.INSTANCE.recordEvent("me_sayhisetting_click");
                // The event is recorded before the certification check, and a failed check returns
                // without opening the greeting editor.
                if (!TimeFormatUtils.checkCertificationDialog(getContext())) {
                    return;
                }
                startActivity(GreetEditActivity.newIntent(getContext()));
                break;
            case "bind_invite":
                InviteCodeActivity.start(getContext());
                break;

            case "daily_task":
                PointReporter.INSTANCE.recordEvent("me_task_click");
                // Passes dailyTask as it is now, which is null if the daily task query has not yet
                // succeeded.
                DailyTaskActivity.startWithEntity(getActivity(), dailyTask);
                break;
            case "authenticate":
                // 我的认证
                startActivity(CertificationActivity.newIntent(getContext()));
                PointReporter.INSTANCE.recordEvent("me_auth_click");
                break;
            case "my_activity":
                // 我的动态
                startActivity(NewMyDynamicActivity.createIntent(getContext()));
                PointReporter.INSTANCE.recordEvent("me_mymoment_click");
                break;
        }
    }

    /**
     * AutoSize scales this fragment so that 375dp spans the screen width, matching the value
     * passed to autoConvertDensity in onCreateView.
     */
    @Override
    public float getSizeInDp() {
        return 375.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 全局 VM：资料变更后刷新"我的"数据
        if (getActivity() != null) {
            // The ViewModel is scoped to the activity, so a save made by another screen of the
            // same activity reaches onProfileChanged while this view exists.
            editUserInfoViewModel = new ViewModelProvider(getActivity())
                    .get(EditUserInfoViewModel.class);
            editUserInfoViewModel.getSaveResult().observe(getViewLifecycleOwner(),
                    this::onProfileChanged);
        }

        initView();
        initMenu();
        // 请求"我的"数据
        presenter.loadMine(this);
        EventBus.getDefault().register(this);
        // 首次打开时加载签到任务数据
        if (!SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_first_open_mine")) {
            presenter.loadSignTasks(this);
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_first_open_mine", true);
        }
        initEmptyHook();
        // Every id handled in onClick must be listed here, or its view never gets the listener.
        setUpClickEvent(
                R.id.itemSetting, R.id.head_img, R.id.itemEdit,
                R.id.who_like_me_layout, R.id.i_like_layout, R.id.who_looked_me_layout,
                R.id.user_id, R.id.rich_level_ll, R.id.charm_level_ll,
                R.id.itemGodness, R.id.itemWallet, R.id.itemReward,
                R.id.sign_btn, R.id.vipSignBtn
        );
        // Reports that the tab was shown, using the MINE_TAB source and empty strings for the
        // remaining fields.
        ChannelHelper.getInstance().onLoginDialogShow(getContext(), YouMengtEventProvider.MINE_TAB, "", "", "show", "");
        loadDailyTasks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records the page view each time the view is created, before the layout is inflated.
        PointReporter.INSTANCE.recordEventDup("mepage");
        if (getActivity() != null) {
            // Density is converted before the base class inflates the layout, so the views are
            // measured against the 375dp width.
            AutoSize.autoConvertDensity(getActivity(), 375.0F,
                    true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 查询日常任务
     */
    public final void loadDailyTasks() {
        // Guarded by the lazy ViewModel creation, so the query runs at most once for each fragment
        // instance, not on each resume.
        if (businessViewModel == null) {
            businessViewModel = new ViewModelProvider(this)
                    .get(BusinessViewModel.class);
            // The callback is tied to this fragment's lifecycle, and on success it only stores the
            // data for later clicks.
            businessViewModel.queryDailyTasks(new LifecycleResponseCallback<DailyTaskEntity>(this) {
                @Override
                public void onSuccessful(GamResponse<DailyTaskEntity> response) {
                    super.onSuccessful(response);
                    dailyTask = response.getData();
                }
            });
        }
    }

    /**
     * 查询访客会话未读数，更新"谁看过我"红点
     */
    public final void checkUnreadVisitors() {
        // Asks the IM SDK for one fixed conversation and turns its unread count into the red dot
        // on the who_see menu item.
        List<String> conversationIDList = new ArrayList<>();
        conversationIDList.add("c2c_-2"); // 格式为 c2c_userID
        V2TIMManager.getConversationManager().getConversationList(conversationIDList, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> v2TIMConversationList) {
                // Only the first returned conversation is read; an empty list or an error leaves
                // the dot as it was.
                if (v2TIMConversationList != null && v2TIMConversationList.size() > 0) {
                    int unReadCount = v2TIMConversationList.get(0).getUnreadCount();
                    // The reply can arrive after the view has changed, so the adapter is checked
                    // before use.
                    if (menuAdapter != null) {
                        menuAdapter.setMenuDot(unReadCount > 0, "who_see");
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * 真人认证弹窗
     */
    public void showRealHumanAuthPopup() {
        // Builds the certification prompt; confirming it opens CertificationActivity through
        // startCertification.
        BaseProfileDialog dialog = new BaseProfileDialog(getContext());
        dialog.setProfileImageRes(R.mipmap.ic_mine_certification);
        dialog.setDescription("真人认证\n回复率更高");
        // Line spacing multiplier 1.5 with no extra spacing, for the two-line description.
        dialog.setLineSpacing(0f, 1.5f);
        dialog.setConfirmText("去认证");
        // 左、上、右、下（单位：dp）
        dialog.setMarginsDp(0, 21, 0, 18);
        dialog.setConfirmListener(this::startCertification);
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    /**
     * 跳转真人认证
     */
    private void startCertification() {
        startActivity(CertificationActivity.newIntent(getContext()));
    }

    /**
     * 检测认证/上传头像提示（24 小时节流）
     * 未认证 → 弹 GeneralCertificationDialog
     * 已认证且需要上传头像 → 弹 UploadHeadDialogFragment
     */
    public final void checkHeadUploadPrompt() {
        // Both branches share the timestamp key sp_upload_head_time, so showing the certification
        // dialog also holds back the avatar prompt until 24 hours have passed.
        if (!TimeFormatUtils.isRealCertified()) {
            if (DateTimeUtil.isOver24Hours(SPUtils.getInstance(UserInfo.getInstance().getUserId())
                    .getLong("sp_upload_head_time", 0))) {
                // The time is saved before the dialog is shown, so the prompt stays throttled even
                // if showing it fails.
                SPUtils.getInstance(UserInfo.getInstance().getUserId())
                        .put("sp_upload_head_time", System.currentTimeMillis());
                DialogHelper.getInstance().showGeneralCertificationDialog(getContext());
            }
            return;
        }
        // Certified users with their own avatar get no prompt and leave the timestamp unchanged.
        if (!TimeFormatUtils.hasDefaultAvatar()) {
            return;
        }
        // 检查24小时节流
        long lastShowTime = SPUtils.getInstance(UserInfo.getInstance().getUserId())
                .getLong("sp_upload_head_time", 0);
        if (DateTimeUtil.isOver24Hours(lastShowTime)) {
            // 距离上次弹窗已超过24小时，显示弹窗
            SPUtils.getInstance(UserInfo.getInstance().getUserId())
                    .put("sp_upload_head_time", System.currentTimeMillis());
            // 显示上传头像弹框
            uploadHeadDialog = UploadHeadDialogFragment.Companion.newInstance();
            uploadHeadDialog.show(getChildFragmentManager(), "UploadHeadDialogFragment");
        }
    }

    @Override
    public void onHeadUrlSaved(String headImgUrl) {
        hideLoading();

        // An empty URL still hides the loading, but nothing is saved.
        if (!TextUtils.isEmpty(headImgUrl) && editUserInfoViewModel != null) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("headImgUrl", headImgUrl);
            editUserInfoViewModel.saveUserInfo(map);
        }
    }

    /**
     * Compresses the picked image, shows loading, starts the upload and closes the prompt; the
     * loading is hidden in onHeadUrlSaved.
     */
    public void uploadHeadImage(Uri uri) {
        // 调用压缩
        File file = UriUtils.uri2File(uri);
        File compressFile = ImageCompressUtils.compressImage(requireActivity(), file);
        //上传图片到服务器
        showLoading("头像上传中");
        presenter.uploadHeadFile(compressFile);
        // 关闭弹框
        if (uploadHeadDialog != null) {
            uploadHeadDialog.dismiss();
            uploadHeadDialog = null;
        }
    }

    /**
     * 公告黏性事件：弹窗位置包含"4"时加入弹窗队列
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse response) {
        // Picks the system notices whose popup positions include "4" and, when any exist, queues
        // an announcement dialog for position 4.
        List<AnnouncementResponse.Announcement> systemNotices = response.getSystemNotices();
        List<AnnouncementResponse.Announcement> mineNotices = new ArrayList<>();
        for (int i = 0; i < systemNotices.size(); i++) {
            AnnouncementResponse.Announcement announcement = systemNotices.get(i);
            String popupPositions = announcement.getPopupPositions();
            // Strips at most one leading and one trailing comma before splitting; for example
            // ",1,4," becomes "1,4", splits into ["1","4"] and matches.
            if (popupPositions.startsWith(",")) {
                popupPositions = popupPositions.substring(1, popupPositions.length());
            }
            if (popupPositions.endsWith(",")) {
                popupPositions = popupPositions.substring(0, popupPositions.length() - 1);
            }
            if (!TextUtils.isEmpty(popupPositions)) {
                // Matching compares whole elements, so a value of "14" does not match "4".
                List<String> positions = Arrays.asList(popupPositions.split(","));
                if (positions != null && positions.contains("4")) {
                    mineNotices.add(announcement);
                }
            }
        }
        // mineNotices only decides whether a dialog is queued; the dialog is given the full
        // systemNotices list.
        if (!mineNotices.isEmpty()) {
            AnnouncementDialog dialog = new AnnouncementDialog(requireContext());
            dialog.setList(systemNotices);
            dialog.observeLifecycle(this);
            dialog.setPagePosition("4");
            dialog.setPriority(1000);
            // The dialog is not shown here; it is queued in PopManager under the HomeActivity page
            // and position "4" with priority 1000.
            PopManager.Companion.getInstance().addPop("HomeActivity", "4", dialog);
        }
    }

    /**
     * 黏性事件：刷新"我的"数据、签到任务及 VIP 任务
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // EventBus keeps only the latest sticky MessageEvent, so on registration just the most
        // recent one of any type is replayed here.
        if (event.getType() == 12) {
            presenter.loadMine(this);
        }else if (event.getType() == 40) {
            // Type 40 reloads sign-in tasks only when the event's string value names this
            // fragment.
            if (event.getStringValue().equals("NewMineFragment")) {
                presenter.loadSignTasks(this);
            }
        } else if (event.getType() == 1) {
            // For type 1 the string value is JSON for a payment request; empty JSON is ignored.
            String redPacketItemJson = event.getStringValue();
            if (TextUtils.isEmpty(redPacketItemJson)) {
                return;
            }
            WxPayRequest.WxPayRequestBuilder itemBean = GsonUtils.fromJson(redPacketItemJson, WxPayRequest.WxPayRequestBuilder.class);
            // Only VIP, noble and diamond purchases refresh the profile and the VIP task, since
            // those can change the VIP state and the reward card.
            if (itemBean.getProductType().equals("buyVip") || itemBean.getProductType().equals("buyNoble") || itemBean.getProductType().equals("buyDiamond")) {
                presenter.loadMine(this);
                presenter.loadVipTask(this);
            }
        } else if (event.getType() == 130) {
            // Reloads the profile after an 800ms delay on the main thread instead of at once.
            handler.postDelayed(this::reloadMine, 800);
        }
    }

    /**
     * 资料变更后刷新"我的"数据
     */
    private void onProfileChanged(String key) {
        presenter.loadMine(this);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        checkUnreadVisitors();
        presenter.loadMine(this);
        presenter.loadVipTask(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploadHeadDialog != null) {
            uploadHeadDialog.dismissAllowingStateLoss();
            uploadHeadDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onViewCreated, so a view made again registers once more.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMineInfo(MineResponse response) {
        headDecorated = false;
        // 装扮头像
        if (response.getUserBaseInfo().getDecorateList() != null && response.getUserBaseInfo().getDecorateList().size() > 0) {
            for (DressUp dress : response.getUserBaseInfo().getDecorateList()) {
                if (dress.getType() == 2) {
                    headDecorated = true;
                    dataBinding.headImg.stop();
                    dataBinding.headImg.loadAvatar(response.getUserBaseInfo().getHeadImgUrl());
                    dataBinding.headImg.playNoTag(presenter.resolveDressUpUrl(dress));
                    break;
                }
            }
        }

        // The cached avatar is replaced only by a non-empty URL.
        if (!TextUtils.isEmpty(response.getUserBaseInfo().getHeadImgUrl())) {
            UserInfo.getInstance().setAvatar(response.getUserBaseInfo().getHeadImgUrl());
        }
        UserInfo.getInstance().setAge(response.getUserBaseInfo().getBirthday());
        // 保存邀新链接到本地
        TimeFormatUtils.saveInviteUrl(response.getInviteUrl());
        //头像审核状态
        if (response.getUserBaseInfo().getHeadImgUrlStatus() == 0) {
            dataBinding.headStatusIv.setVisibility(View.VISIBLE);
            dataBinding.headStatusTv.setVisibility(View.VISIBLE);
            dataBinding.headStatusTv.setText("审核中");
        } else {
            dataBinding.headStatusIv.setVisibility(View.GONE);
            dataBinding.headStatusTv.setVisibility(View.GONE);
            dataBinding.headStatusTv.setText("");
        }
        // 默认头像
        if (!headDecorated) {
            dataBinding.headImg.stop();
            dataBinding.headImg.loadAvatar(response.getUserBaseInfo().getHeadImgUrl());
            dataBinding.headImg.setStroke(
                    ColorStateList.valueOf(android.graphics.Color.WHITE),
                    AutoSizeUtils.dp2px(getContext(), 2f)
            );
        }
        headDecorated = false;
        if (response.isRealHumanAuthPopup()) {
            showRealHumanAuthPopup();
        }
        // The bind invite code entry follows the reply each time: added when the flag is set,
        // removed by tag when not.
        if (response.isShowBindInviteCode()) { // 显示绑定邀请码
            menuAdapter.addMenu("绑定邀请码", "bind_invite", R.mipmap.mine_bind_invite_code, "who_see");
        } else {
            menuAdapter.removeMenuByTag("bind_invite");
        }
        dataBinding.myLikedNumber.setText(String.valueOf(response.getILikeCount()));
        dataBinding.whoLikeMeNumber.setText(String.valueOf(response.getLikeMeCount()));
        dataBinding.whoLookedMeNumber.setText(String.valueOf(response.getViewMeCount()));
        dataBinding.nicknameTv.setText(response.getUserBaseInfo().getNickName());
        // VIP users get the VIP icon and a red nickname; others get the icon hidden and a dark
        // nickname.
        if (response.getUserBaseInfo() != null && response.getUserBaseInfo().isVipChecked()) {
            dataBinding.ivVip.setVisibility(View.VISIBLE);
            dataBinding.nicknameTv.setTextColor(Color.parseColor("#DB1E44"));
        } else {
            dataBinding.ivVip.setVisibility(View.GONE);
            dataBinding.nicknameTv.setTextColor(Color.parseColor("#181818"));
        }
        UserInfo.getInstance().setName(response.getUserBaseInfo().getNickName());
        UserInfo.getInstance().setAge(!TextUtils.isEmpty(response.getUserBaseInfo().getBirthday()) ? response.getUserBaseInfo().getBirthday() : "");

        showUserLevels(response);

        if (response.getUserBaseInfo().getNickNameStatus() == 1) {
            dataBinding.ivNickState.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivNickState.setVisibility(View.GONE);
        }
        if (response.isExistBeginnerTask()) {
            dataBinding.hongbaoImg.setVisibility(View.VISIBLE);
        } else {
            dataBinding.hongbaoImg.setVisibility(View.GONE);
        }

        // The user id is formatted as a decimal number, for example 12345 shows as "ID:12345".
        dataBinding.userId.setText(String.format("ID:%d", response.getUserBaseInfo().getUserId()));

        isVip = response.getUserBaseInfo().isVipChecked();
        userInfoLoaded = true;

        // The VIP card's visibility is also set in showVipTask, so whichever of the two callbacks
        // runs later decides it.
        if (isVip) {
            dataBinding.vipLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.vipLayout.setVisibility(View.GONE);
        }

        updateSignLayoutVisibility();
    }

    /**
     * When the reply has no user info, the level labels keep their previous text.
     */
    public final void showUserLevels(MineResponse response) {
        if (response.getUserInfo() != null) {
            int richLevel = response.getUserInfo().getRichLevel();
            int charmLevel = response.getUserInfo().getCharmLevel();
            dataBinding.richLevelTv.setText("财富Lv." + richLevel);
            dataBinding.charmLevelTv.setText("魅力Lv." + charmLevel);
        }
    }

    /**
     * The strip shows only when all four hold; for example, a non-VIP man whose profile has loaded
     * but who has no day tasks still sees it hidden.
     */
    public final void updateSignLayoutVisibility() {
        boolean shouldShow = userInfoLoaded
                && !isVip
                && UserInfo.getInstance().isMan()
                && hasSignTasks;
        dataBinding.signLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Latest VIP task reply, passed to the success dialog so it can show the rewards.
     */
    public VipTaskResponse vipTaskResponse;

    @Override
    public void onVipSignInSuccess() {
        isRewarded = true;
        VipSignInSuccessDialog dialog = new VipSignInSuccessDialog(requireContext());
        dialog.setVipTaskResponse(vipTaskResponse);
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();

        presenter.loadVipTask(this);
    }

    @Override
    public void showVipTask(VipTaskResponse response) {
        vipTaskResponse = response;
        if (response == null || response.getRewardStrategyList() == null
                || response.getRewardStrategyList().size() == 0) {
            dataBinding.vipLayout.setVisibility(View.GONE);
        }
        if (response != null) {
            isRewarded = response.isReward();
            taskId = response.getTaskId();
            if (isRewarded) {
                // Signed and unsigned states use different button colours, and the text below
                // matches the same flag.
                dataBinding.vipSignBtn.setBackgroundColor(Color.parseColor("#FFD087"));
                dataBinding.vipSignBtn.setTextColor(Color.parseColor("#E78C2F"));
            } else {
                dataBinding.vipSignBtn.setBackgroundColor(Color.parseColor("#7CDBFF"));
                dataBinding.vipSignBtn.setTextColor(Color.parseColor("#222222"));
            }

            dataBinding.vipSignBtn.setText(isRewarded ? "已签到" : "去签到");
            List<VipTask> returnList = response.getRewardStrategyList();
            // With exactly one reward, the second row is hidden and only the first is filled.
            if (returnList != null && returnList.size() == 1) {
                dataBinding.vipGroup2.setVisibility(View.GONE);
                GlideImageLoader.loadOriginalSize(requireContext(), returnList.get(0).getContent().getIconUrl(),
                        dataBinding.vipRewardIcon1);
                // The label is the name, "*", then the count, for example a reward named "A" with
                // propNum 3 shows "A*3".
                String giftName1 = returnList.get(0).getContent().getName() + "*" + returnList.get(0).getContent().getPropNum();
                dataBinding.vipRewardName1.setText(giftName1);
                dataBinding.vipRewardDes1.setText("（" + returnList.get(0).getContent().getDesc() + "）");

            } else {
                // Two or more rewards fill both rows; further entries are not shown.
                dataBinding.vipGroup2.setVisibility(View.VISIBLE);
                dataBinding.vipSignBtn.setVisibility(View.VISIBLE);
                if (returnList != null && !returnList.isEmpty()) {
                    GlideImageLoader.loadOriginalSize(requireContext(), returnList.get(0).getContent().getIconUrl(),
                            dataBinding.vipRewardIcon1);
                    String giftName1 = returnList.get(0).getContent().getName() + "*" + returnList.get(0).getContent().getPropNum();
                    dataBinding.vipRewardName1.setText(giftName1);
                    dataBinding.vipRewardDes1.setText("（" + returnList.get(0).getContent().getDesc() + "）");
                }
                if (returnList != null && returnList.size() > 1) {
                    GlideImageLoader.loadOriginalSize(requireContext(), returnList.get(1).getContent().getIconUrl(),
                            dataBinding.vipRewardIcon2);
                    String giftName2 = returnList.get(1).getContent().getName() + "*" + returnList.get(1).getContent().getPropNum();
                    dataBinding.vipRewardName2.setText(giftName2);
                    dataBinding.vipRewardDes2.setText("（" + returnList.get(1).getContent().getDesc() + "）");
                }
            }
        } else {
            // A null reply is retried through the presenter instead of being drawn.
            presenter.reloadVipTask(this);
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
    }



    @Override
    public void onError(String msg) {
        super.onError(msg);
        isReceiving = false;
    }

    @Override
    public void bindPresenter() {
        if (isPresenterEmpty()) {
            this.presenter = new MinePresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void showSignInTasks(SignInResponse response) {
        List<SignInResponse.DaySignTasksBean> daySignTasksBeans =
                response == null ? null : response.getDaySignTasks();
        hasSignTasks = daySignTasksBeans != null && !daySignTasksBeans.isEmpty();
        updateSignLayoutVisibility();
        if (!hasSignTasks) {
            signSeq = null;
            return;
        }
        signedDayCount = 0;
        canSignToday = false;
        // For statuses [5,5,4,1,1,1,1] the loop gives signedDayCount 2 and canSignToday true; with
        // [5,5,5,1,1,1,1] it gives 3 and false.
        for (SignInResponse.DaySignTasksBean item : daySignTasksBeans) {
            if (item.getStatus() == 4) {
                canSignToday = true;
                signSeq = item.getSeq();
                taskIcon = item.getTaskIcon();
                taskName = item.getTaskName();
                userNote = item.getUserNote();
            }
            if (item.getStatus() == 5) {
                signedDayCount += 1;
            }
        }

        // With no signable day the button is selected and shows the count, for example "已签3天";
        // otherwise it reads "去签到".
        if (!canSignToday) {
            dataBinding.signBtn.setSelected(true);
            dataBinding.signBtn.setText(String.format("已签%s天", signedDayCount));
        } else {
            dataBinding.signBtn.setSelected(false);
            dataBinding.signBtn.setText("去签到");
        }

        // Today's position is the signed count, so with two signed days the third cell, index 2,
        // is today.
        signInAdapter = new SignInAdapter();
        signInAdapter.setTodayPosition(signedDayCount);
        signInAdapter.setSigned(canSignToday);
        // Seven columns lay the day items out in a single row.
        dataBinding.signRcv.setLayoutManager(new GridLayoutManager(getContext(), 7));
        dataBinding.signRcv.setAdapter(signInAdapter);
        signInAdapter.setList(daySignTasksBeans);
        signInAdapter.setOnItemClickListener(this::onSignItemClick);
    }

    /**
     * Every day cell opens the daily task screen, whichever position is tapped.
     */
    private void onSignItemClick(BaseQuickAdapter adapter, View view, int position) {
        DailyTaskActivity.startWithEntity(requireActivity(), dailyTask);
        PointReporter.INSTANCE.recordEvent("me_checkin_click");
    }
}
