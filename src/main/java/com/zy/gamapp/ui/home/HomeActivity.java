package com.zy.gamapp.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.family.FetchMyFamilyCoroutine;
import com.zy.gamapp.family.MyFamilyWrap;
import com.zy.gamapp.network.model.GamResponse;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.ActivityHomeBinding;
import com.zy.gamapp.databinding.LayoutMianmianTabBinding;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.dialogs.SignInDialog;
import com.zy.gamapp.dialogs.SignInSuccessDialog;
import com.zy.gamapp.dialogs.TeenModeDialog;
import com.zy.gamapp.dialogs.TodayFateDialog;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.model.responseBean.DiallingResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.UserFateResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;
import com.zy.gamapp.ui.chat.videocall.IncomingCallListener;
import com.zy.gamapp.ui.home.homefragment.ManHomeFragment;
import com.zy.gamapp.ui.live.fragment.LiveFragment;
import com.zy.gamapp.ui.login.PerfectPersonDataActivity;
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment;
import com.zy.gamlib.base.popmanager.PopManager;
import com.zy.gamlib.base.popmanager.PopupItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.callback.TaskCallback;
import app.ui.login.HomePresenter;
import app.ui.login.HomeView;
import config.LiveConfig;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen: the bottom tabs (home, video, messages, mine) and what runs while the user is
 * logged in (IM login and token check, update check, presence loop, sign-in, pop-ups, unread
 * badges), driven by HomePresenter.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding, HomePresenter> implements HomeView {
    public static final String POP_GROUP = "HomeActivity";

    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;
    public static final int TAB_VIDEO = 4;

    /**
     * The page on screen. The message tab sets 5 and 6 itself for its second and third page.
     */
    public static int currentTab = TAB_HOME;
    /**
     * The bottom tab the user last picked.
     */
    public static int lastClickedTab = TAB_HOME;

    /**
     * Tabs in the order they are shown.
     */
    private static final int[] TABS = {TAB_HOME, TAB_VIDEO, TAB_MESSAGE, TAB_MINE};
    private static final String[] TAB_TITLES = {"首页", "视频", "消息", "我的"};
    private static final int[] TAB_ICONS = {R.drawable.start_tab_home, R.drawable.start_tab_video,
            R.drawable.start_tab_message, R.drawable.start_tab_mine};

    private final SparseArray<LayoutMianmianTabBinding> tabViews = new SparseArray<>();
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    public SignInDialog signInDialog;
    public TodayFateDialog todayFateDialog;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new HomePresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        PopManager.Companion.getInstance().setGroupActive(POP_GROUP, true);
        initTabs();
        selectTab(TAB_HOME);

        if (App.callListener == null) {
            App.callListener = new IncomingCallListener();
            App.avCallListener = App.callListener;
        }
        presenter.registerNetworkListener(this);
        // IP lookup, then IM login and the token check (onCheckToken / onLoginStart / onBanned).
        presenter.fetchIpLocation(this, 0);
        // Update check and the presence loop.
        presenter.loadHomeData();
        presenter.signIn(this);
        presenter.checkAnnouncement(this);
        presenter.fetchInvisibleList(this);
        presenter.getUnReadDynamicTipMessage(this);
        presenter.loadDressUpUrls(this);
        presenter.fetchOfflineMessage(this);
        presenter.scheduleCallTimer(this);
        // "My family" (live 246): cached for the family chat and the conversation list's family entry.
        FetchMyFamilyCoroutine myFamily = new FetchMyFamilyCoroutine(new ResponseObserver<MyFamilyWrap>(this) {
            @Override
            public void onSuccessful(GamResponse<MyFamilyWrap> response) {
            }
        }, "family_my_" + UserInfo.getInstance().getUserId(), new Ref.BooleanRef(), this, new ViewModelProvider(this).get(FamilyViewModel.class));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> myFamily.run(cont));
        // The start-up pop-up that offers teen mode, queued with the home's other start-up pop-ups (one at a time).
        PopManager.Companion.getInstance().addPopToGroup(POP_GROUP, new TeenModePop());
        // Each fix taken while the home is up is reported (api 170).
        com.zy.gamapp.manager.LocationManager.getInstance(this).addListener(locationListener);
        // the message tab's badge follows the conversation list's unread total (new messages, one-key read)
        com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
    }

    /**
     * The teen-mode offer as an item of the PopManager queue: shown first (before the update, 3000 over 2000), and its
     * close lets the queue go on.
     */
    private final class TeenModePop extends TeenModeDialog implements PopupItem {
        private int priority = 3000;

        TeenModePop() {
            super(HomeActivity.this);
        }

        @Override
        public void showPopup() {
            new XPopup.Builder(HomeActivity.this).asCustom(this).show();
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            PopManager.Companion.getInstance().finishPop(getKey());
        }

        @Override
        public boolean isShowing() {
            return isShow();
        }

        @Override
        public void dismissIfShowing() {
            if (isShow()) {
                dismiss();
            }
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public void setPriority(int priority) {
            this.priority = priority;
        }

        @Override
        public Context getPopContext() {
            return HomeActivity.this;
        }

        @Override
        public String getKey() {
            return "TeenModeDialog";
        }

        @Override
        public int compareTo(PopupItem other) {
            return Integer.compare(other.getPriority(), priority);
        }
    }

    /**
     * Location was just granted (event 64): the first fix that follows reloads the home's lists with it. Each list
     * loads at once (refreshData): the nearby list's own load at the grant (locationPermissionSuccess) is still
     * answering, and its finishRefresh would end the pull that event 27 starts before that pull loads anything.
     */
    private boolean reloadListsOnFix;

    private final com.zy.gamapp.manager.LocationManager.LocationListener locationListener = (latitude, longitude) -> {
        presenter.updateLocation(latitude, longitude);
        if (reloadListsOnFix) {
            reloadListsOnFix = false;
            Fragment home = fragments.get(TAB_HOME);
            for (Fragment list : home == null ? java.util.Collections.<Fragment>emptyList() : home.getChildFragmentManager().getFragments()) {
                if (list instanceof com.zy.gamapp.ui.home.homefragment.NearByFragment && list.getView() != null) {
                    ((com.zy.gamapp.ui.home.homefragment.NearByFragment) list).refreshData();
                }
            }
        }
    };

    private final com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit.MessageUnreadWatcher unreadWatcher = this::updateUnread;

    private void initTabs() {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < TABS.length; i++) {
            int tab = TABS[i];
            LayoutMianmianTabBinding tabBinding = LayoutMianmianTabBinding.inflate(inflater, binding.llTabs, false);
            tabBinding.tvTabTitle.setText(TAB_TITLES[i]);
            tabBinding.ivTabIcon.setImageResource(TAB_ICONS[i]);
            tabBinding.rtvMsgTip.setVisibility(View.GONE);
            tabBinding.ivIndicatorIcon.setVisibility(View.GONE);
            tabBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            tabBinding.getRoot().setOnClickListener(v -> {
                lastClickedTab = tab;
                selectTab(tab);
            });
            binding.llTabs.addView(tabBinding.getRoot());
            tabViews.put(tab, tabBinding);
        }
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_VIDEO:
                // The login reply tells whether live is open to this account.
                return LiveFragment.newInstance(LiveConfig.liveOpenState, LiveConfig.liveOpenState);
            case TAB_MESSAGE:
                return new ConversationFragment();
            case TAB_MINE:
                return new NewMineFragment();
            default:
                return new ManHomeFragment();
        }
    }

    /**
     * Shows the tab's page (made on first use) and hides the others.
     */
    public void selectTab(int tab) {
        currentTab = tab;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.valueAt(i));
        }
        Fragment fragment = fragments.get(tab);
        if (fragment == null) {
            fragment = createFragment(tab);
            fragments.put(tab, fragment);
            transaction.add(R.id.fl_content, fragment, String.valueOf(tab));
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = tabViews.keyAt(i) == tab;
            tabViews.valueAt(i).getRoot().setSelected(selected);
            tabViews.valueAt(i).ivTabIcon.setSelected(selected);
            tabViews.valueAt(i).tvTabTitle.setSelected(selected);
        }
        // The pops name their page by the announcements' positions: home 1, messages 3, mine 4, video 8.
        String page = tab == TAB_MESSAGE ? "3" : tab == TAB_MINE ? "4" : tab == TAB_VIDEO ? "8" : "1";
        PopManager.Companion.getInstance().setCurrentPage(POP_GROUP, page);
    }

    /**
     * The page on screen, as the event reports name it (the page each tab records on show).
     */
    public String getSource() {
        switch (currentTab) {
            case TAB_VIDEO:
                return "funpage";
            case TAB_MESSAGE:
                return "messagepage";
            case TAB_MINE:
                return "mepage";
            default:
                return "homepage";
        }
    }

    private void setBadge(int tab, int count) {
        LayoutMianmianTabBinding tabBinding = tabViews.get(tab);
        if (tabBinding == null) {
            return;
        }
        if (count > 0) {
            tabBinding.rtvMsgTip.setText(count > 99 ? "99+" : String.valueOf(count));
            tabBinding.rtvMsgTip.setVisibility(View.VISIBLE);
        } else {
            tabBinding.rtvMsgTip.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case MessageEvent.SELECT_HOME:
                lastClickedTab = TAB_HOME;
                selectTab(TAB_HOME);
                break;
            case MessageEvent.SELECT_MESSAGE:
                lastClickedTab = TAB_MESSAGE;
                selectTab(TAB_MESSAGE);
                break;
            case MessageEvent.REFRESH_UNREAD_COUNT:
                presenter.updateUnreadCount();
                break;
            case 33:
                // FateMatchActivity found a match: the call invite goes to the matched user.
                org.json.JSONObject match = com.blankj.utilcode.util.JsonUtils.getJSONObject(event.getStringValue(), "data", null);
                if (match != null) {
                    presenter.sendCallInvite(this, match.optString("userId"), match.optInt("type"));
                }
                break;
            case MessageEvent.CLOSE_CALL:
                // CallNotifyDialog: the banner's call was refused ("roomId_callerId").
                String[] refused = event.getStringValue().split("_");
                presenter.closeCallInvite(refused[0], refused[1]);
                break;
            case 64:
                // Location was granted: the nearby list and the presence report use the position,
                // and the location and map SDKs (the chat's location picker) are told of the
                // agreement made at login, as LocationManager.startLocating does.
                com.blankj.utilcode.util.SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_has_nearby", true);
                com.tencent.map.geolocation.TencentLocationManager.setUserAgreePrivacy(true);
                com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer.setAgreePrivacy(true);
                reloadListsOnFix = true;
                break;
            case MessageEvent.HANGUP_CALL:
                presenter.sendEvaluation(this, (com.zy.gamapp.model.requestBean.EvaluationBean) event.getObjValue());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckToken(CheckTokenBean data) {
        CheckTokenBean.BaseInfo baseInfo = data.getBaseInfo();
        UserInfo.getInstance().setGender(baseInfo.getGender() == 1 ? "man" : "women");
        if (UserInfo.getInstance().isMan()) {
            presenter.loadTodayFate(this);
        }
        presenter.fetchLiveStatus(this);
    }

    /**
     * The account has no gender yet: the profile is completed first.
     */
    @Override
    public void onLoginStart() {
        PerfectPersonDataActivity.start(this);
        finish();
    }

    @Override
    public void onBanned(BannedRecord data) {
        DialogHelper.getInstance().showBannedDialog(this, data, new TaskCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void cancel() {
                // A banned account cannot use the app: everything closes.
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
        });
    }

    /**
     * The token check or the live status request gave up.
     */
    @Override
    public void onFinished() {
        hideLoading();
    }

    @Override
    public void onSignInSuccess(SignInResponse data) {
        if (data == null || data.isTodaySign()) {
            return;
        }
        if (signInDialog == null) {
            signInDialog = new SignInDialog(this);
        }
        List<SignInResponse.DaySignTasksBean> tasks = data.getDaySignTasks();
        signInDialog.initData(tasks, false);
        signInDialog.setData(tasks, new SignInDialog.SignInCallback() {
            @Override
            public void onSignIn(SignInResponse.DaySignTasksBean task, boolean isAutoSign) {
                presenter.claimSignInTask(HomeActivity.this, task, isAutoSign);
            }

            @Override
            public void onDismiss(boolean signed) {
                if (signed) {
                    presenter.signIn(HomeActivity.this);
                }
            }

            @Override
            public void onSkip() {
                UserInfo user = UserInfo.getInstance();
                com.blankj.utilcode.util.SPUtils.getInstance(user.getUserId()).put("sp_sign_in_show", System.currentTimeMillis());
            }
        });
        signInDialog.attachLifecycle(this);
        PopManager.Companion.getInstance().addPopToGroup(POP_GROUP, signInDialog);
    }

    @Override
    public void onSignInTaskClaimed(SignInResponse.DaySignTasksBean task, boolean completed) {
        if (signInDialog != null) {
            signInDialog.signedIn = true;
            signInDialog.dismiss();
        }
        SignInSuccessDialog success = new SignInSuccessDialog(this);
        success.setDayTask(task, completed);
        // setDayTask's button opens the daily tasks: it is named for them, as each caller names it (setTaskText).
        success.setTaskText("去每日任务");
        new XPopup.Builder(this).asCustom(success).show();
        if (completed) {
            presenter.signIn(this);
        }
    }

    @Override
    public void showTodayFate(List<UserFateResponse.UserFate> fates) {
        if (todayFateDialog == null) {
            todayFateDialog = new TodayFateDialog(this);
            todayFateDialog.setClickCallBack(ids -> presenter.notifyFateUsers(this, ids));
        }
        todayFateDialog.setFates(fates);
    }

    @Override
    public void onDialSuccess(DiallingResponse data, int type, String userId) {
        // The invite went out: the call screen opens with the room the server gave.
        DiallingResponse room = data.getResponseBean();
        CallHelper2.getInstance().launchCallActivity(this, userId, room.getRoomId(), room.getPrivateMapKey(), type, 0);
    }

    @Override
    public void updateUnread(int unreadCount) {
        setBadge(TAB_MESSAGE, unreadCount);
    }

    @Override
    public void showUnreadConversation(String faceUrl, String showName, int unreadCount, String userId, boolean isGroup) {
        ChatActivity.startChat(this, isGroup ? 2 : 1, userId, showName, faceUrl);
    }

    @Override
    public void onDynamicUnread(String count) {
        int unread = 0;
        try {
            unread = Integer.parseInt(count);
        } catch (NumberFormatException ignored) {
        }
        setBadge(TAB_MINE, unread);
    }

    @Override
    public void onLiveStatus(String data) {
        LiveConfig.liveOpenState = "1".equals(data) || "true".equals(data);
    }

    @Override
    public void onDownloadProgress(int progress) {
        showLoading("下载中 " + progress + "%");
    }

    @Override
    public void onDownloadComplete(String filePath) {
        hideLoading();
        AppUtils.installApp(filePath);
    }

    /**
     * Back jumps to a conversation with unread messages if there is one, otherwise the app goes
     * to the background.
     */
    @Override
    public void onBackPressed() {
        presenter.moveToUnreadConversation(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.updateUnreadCount();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
        presenter.unregisterNetworkListener();
        PopManager.Companion.getInstance().clearGroup(POP_GROUP);
        super.onDestroy();
    }
}
