/*
 * Presenter behind the home screen that runs startup, polling and many server calls, and reports
 * their results to the attached HomeView. Startup begins with fetchIpLocation, which resolves or
 * reuses an IP, and then fetchLocationAndReport, which logs into IM and asks the anti-cheat SDK
 * for a token; CheckTokenRequester and CheckTokenCallback turn that token into the token check.
 * loadHomeData refreshes the location, checks for an update and reports user state. The state
 * report arms a short header timer whose end calls loadHomeData again, so that cycle repeats.
 * Retry counters, the update guard and the last coordinates are plain fields shared by all these
 * callbacks.
 */
package app.ui.login;

import camera.StoragePaths;

import com.hihonor.push.sdk.HonorPushCallback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.agconnect.config.AGConnectServicesConfig;

import org.greenrobot.eventbus.EventBus;

import imconfig.ImConfig;

import config.ApiConfig;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.showlive.model.services.room.im.impl.IMRoomManager;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.config.ChatConfigProvider;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.vivo.push.PushClient;
import com.zy.gamapp.App;
import com.zy.gamapp.AppConfig2;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.LocationManager;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.requestBean.EvaluationBean;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.CheckUpdateResponse;
import com.zy.gamapp.model.responseBean.ConversationResponse;
import com.zy.gamapp.model.responseBean.DiallingResponse;
import com.zy.gamapp.model.responseBean.DressUpResponse;
import com.zy.gamapp.model.responseBean.DynamicUnreadResponse;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.RoomResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.UserFateResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpManager;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.BackgroundExecutor;
import com.zy.gamapp.utils.BrandUtils;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.ktx.CoroutineKt;
import com.zy.gamlib.base.popmanager.PopManager;
import com.zy.gamlib.base.popmanager.PopupItem;

import offline.OfflineMessageParser;
import push.OppoPushCallback;
import push.PushTokenManager;

import com.hihonor.push.sdk.HonorPushClient;

import java.io.File;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.Unit;

public class HomePresenter extends BasePresenter<HomeView> {

    public static final String TAG = "HomePresenter";

    /**
     * Counts consecutive server failures in fetchRoomId. A successful reply resets it, and every
     * room request from this presenter shares it.
     */
    public int roomRetryCount;
    /**
     * Kept so unregisterNetworkListener can remove the same instance that was registered.
     */
    public NetworkUtils.OnNetworkStatusChangedListener networkListener;
    public int pendingCount = 0;
    /**
     * Read by scheduleCallTimer: 0 picks the short random delay, 1 the longer one, and any value
     * above 1 sets no timer.
     */
    public int callCount;
    /**
     * Set when a checkUpdate request succeeds; after that, checkUpdate returns at once.
     */
    public boolean updateChecking;
    /**
     * Shared with CheckTokenCallback, which raises it on each failure and resets it to 0 on
     * success.
     */
    public int tokenRetryCount = 0;
    /**
     * Last coordinates read by refreshLocation. They stay 0 until a location is read and keep
     * their old values when none is available.
     */
    public double latitude = 0;
    public double longitude = 0;

    /**
     * Adds the token and coordinates to the caller's map and posts it. The outcome is only logged
     * and nothing is retried.
     */
    private void reportLocation(ArrayMap<String, Object> requestParam, double lon, double lat, String token) {
        requestParam.put("ydToken", token);
        requestParam.put("longitude", lon);
        requestParam.put("latitude", lat);
        NetUtils.postApiData("locationReport", 170, "requestParam", requestParam,
                BaseResponse.class, new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        LogUtils.e("locationReport onSuccess");
                    }

                    @Override
                    public void onFailure(int resultCode, String error) {
                        LogUtils.e("locationReport onFailure", "resultCode:" + resultCode, "error:" + error);
                    }
                });
    }

    public void notifyFateUsers(LifecycleOwner lifecycleOwner, List<String> userIds) {
        // Only male users send this; for anyone else the call does nothing and records no event.
        if (!UserInfo.getInstance().isMan()) {
            return;
        }
        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        requestParam.put("toUserIds", userIds);
        NetUtils.postChatWithMap(lifecycleOwner, 53, requestParam, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // Both outcomes record the same event name with the number of target users as
                // pplnum; only the result fields differ.
                ArrayMap<String, Object> reportMap = new ArrayMap<>();
                reportMap.put("result", "success");
                reportMap.put("pplnum", userIds.size());
                PointReporter.INSTANCE.recordEventDup("todayfate_popup_click", reportMap);
            }

            @Override
            public void onFailure(int resultCode, String error) {
                ToastUtil.toastShortMessage(error);
                ArrayMap<String, Object> reportMap = new ArrayMap<>();
                reportMap.put("result", "fail");
                reportMap.put("result_detail", error);
                reportMap.put("pplnum", userIds.size());
                PointReporter.INSTANCE.recordEventDup("todayfate_popup_click", reportMap);
            }
        });
    }

    public void checkUpdate() {
        // After one successful check, every later call returns here, including those from network
        // reconnects and the home-data cycle. A failed check leaves the flag clear, so the next
        // call tries again.
        if (updateChecking) {
            return;
        }
        NetUtils.postImTyped("checkUpdate", 0, CheckUpdateResponse.class, new HttpCallback<CheckUpdateResponse>() {
            @Override
            public void onSuccess(CheckUpdateResponse result) {
                updateChecking = true;
                // A reply without a download URL shows no popup, but the guard is still set by
                // then.
                if (result.getResponseBean() != null && !TextUtils.isEmpty(result.getResponseBean().getDownloadUrl())) {
                    showUpdatePopup(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int resultCode, String error) {

                mvpView.showMessage(error);
            }
        });
    }


    public void updateLocation(double lat, double lon) {

        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        // The request is posted only after the anti-cheat SDK hands back a token. The lambda
        // passes lon before lat to match reportLocation's parameter order.
        YDWatchManManager.getAntiCheatToken(token -> reportLocation(requestParam, lon, lat, token));
    }

    public void sendEvaluation(LifecycleOwner lifecycleOwner, EvaluationBean evaluationBean) {
        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        requestParam.put("roomId", evaluationBean.getRoomId());
        requestParam.put("formUserId", UserInfo.getInstance().getUserId());
        requestParam.put("realTime", evaluationBean.getRealTime());

        // Fire-and-forget: both callbacks are empty, so a failed evaluation is silent.
        NetUtils.postImData(lifecycleOwner, 12, "sendIM", requestParam, BaseResponse.class,
                new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {

                    }

                    @Override
                    public void onFailure(int resultCode, String error) {

                    }
                });
    }

    public static void fetchHuaweiToken() {
        // Reads the app ID from the AGConnect config and asks HMS for a push token. initPush runs
        // this on BackgroundExecutor, off the caller's thread.
        try {
            String appId = AGConnectServicesConfig.fromContext(App.getContext()).getString("client/app_id");
            String token = HmsInstanceId.getInstance(App.getContext()).getToken(appId, "HCM");
            LogUtils.e("华为推送===huawei get token:" + token);
            // An empty token is neither stored nor uploaded.
            if (!TextUtils.isEmpty(token)) {
                PushTokenManager.getInstance().setToken(token);
                PushTokenManager.getInstance().upload();
            }
        } catch (ApiException e) {
            LogUtils.e("华为推送===huawei get token failed, " + e);
        }
    }

    public void scheduleCallTimer(final AppCompatActivity activity) {
        // At most two video-call timers are armed: with callCount 0 or 1 a timer is set, and from
        // 2 on nothing happens.
        if (callCount > 1) {
            return;
        }
        if (!UserInfo.getInstance().isMan()) {
            return;
        }
        String timerKey = "call_video";
        int time;
        // nextInt excludes its upper bound, so the first delay is 30 to 49 and a later one is 90
        // to 119.
        if (callCount == 0) {
            time = ThreadLocalRandom.current().nextInt(30, 50);
        } else {
            time = ThreadLocalRandom.current().nextInt(90, 120);
        }
        LogUtils.e("用户====随机时间====" + time);
        // The key "call_video" is handed back when the timer ends, and handleTimerEnd uses it as
        // the action to run.
        TimerDispatchHelper.getInstance().addTimer(timerKey, time, new CountdownDispatchListener(this, activity));
    }

    /**
     * A timer of scheduleCallTimer ended (CountdownDispatchListener): its key is the action.
     */
    public static void handleTimerEnd(HomePresenter presenter, AppCompatActivity activity, String timerId) {
        presenter.handlePushAction(activity, timerId);
    }

    private void handlePushAction(AppCompatActivity activity, String action) {
        // Only "call_video" has an action; any other timer key is ignored.
        if (action.equals("call_video")) {
            startCallVideo(activity);
            return;
        }
    }

    public static void onVivoPushTurnedOn(int code) {
        // A state code of 0 means success, and only then is the vivo registration ID stored and
        // uploaded as the push token.
        if (code == 0) {
            PushClient pushClient = PushClient.getInstance(App.getContext());
            String regId = pushClient.getRegId();
            LogUtils.e("vivo推送==vivopush open vivo push success regId = " + regId);
            PushTokenManager.getInstance().setToken(regId);
            PushTokenManager.getInstance().upload();
        } else {
            LogUtils.e("vivo推送==vivopush open vivo push fail state = " + code);
        }
    }

    private Unit onIpLocated(LifecycleOwner lifecycleOwner, int regType, String result) {
        // The raw reply and its arrival time in milliseconds are cached, so fetchIpLocation can
        // later parse the stored reply instead of making a request.
        App.ipAddress = TimeFormatUtils.parseIp(result);
        SPUtils.getInstance().put("sp_ip_location", result);
        SPUtils.getInstance().put("sp_two_hours", System.currentTimeMillis());
        fetchLocationAndReport(lifecycleOwner, App.ipAddress, regType);
        // Returns null as the Unit result the callback signature requires.
        return null;
    }

    private Unit onIpLocationFailed(LifecycleOwner lifecycleOwner, int regType, Integer errorCode, String message) {
        // A failed lookup still continues the startup chain with whatever App.ipAddress already
        // holds.
        fetchLocationAndReport(lifecycleOwner, App.ipAddress, regType);
        return null;
    }

    public final void downloadFilesIfMissing(String baseDir, List<String> downLoadUrl) {
        for (String url : downLoadUrl) {
            // The check uses baseDir + filename with no separator added, while downloadFile always
            // writes under StoragePaths.getFilesPath(). The two paths agree only when baseDir is
            // that path, as loadDressUpUrls passes.
            String filename = FileUtils.getFileName(TimeFormatUtils.identity(url));
            // Empty URLs and files already on disk are skipped, so repeated calls download only
            // what is missing.
            if (!StringUtils.isEmpty(url) && !FileUtils.isFileExists(baseDir + filename)) {
                downloadFile(url, filename);
            }
        }
    }

    public void moveToUnreadConversation(Activity activity) {
        // There are two sources: the cached UI list when it has entries, and otherwise the first
        // 50 conversations fetched from the IM SDK. Either way, the first conversation with unread
        // messages is shown, and if none qualifies the task moves to the background.
        List<ConversationInfo> dataSource = ConversationManagerKit.getInstance().getUiShowConversationList();
        if (dataSource == null || dataSource.size() <= 0) {
            final V2TIMValueCallback<V2TIMConversationResult> getConversationCallback = new V2TIMValueCallback<V2TIMConversationResult>() {

                @Override
                public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                    try {
                        TUIKitLog.v(TAG, "请求全部会话成功");
                        if (v2TIMConversationResult.getConversationList() != null) {
                            for (int i = 0; i < v2TIMConversationResult.getConversationList().size(); i++) {
                                V2TIMConversation v2TIMConversation = v2TIMConversationResult.getConversationList().get(i);
                                String chatId = v2TIMConversation.getConversationID();
                                // Six fixed conversation IDs are never offered as unread targets.
                                if (chatId.equals("c2c_-0")) {
                                    continue;
                                }
                                if (chatId.equals("c2c_-1")) {
                                    continue;
                                }
                                if (chatId.equals("c2c_-2")) {
                                    continue;
                                }
                                if (chatId.equals("c2c_-3")) {
                                    continue;
                                }
                                if (chatId.equals("c2c_-4")) {
                                    continue;
                                }
                                if (chatId.equals("c2c_-5")) {
                                    continue;
                                }
                                if (v2TIMConversation.getLastMessage() == null) {
                                    continue;
                                }
                                if (v2TIMConversation.getUnreadCount() <= 0) {
                                    continue;
                                }
                                // A non-empty group ID marks the conversation as a group chat.
                                // Returning here means only the first match in list order is
                                // shown.
                                mvpView.showUnreadConversation(v2TIMConversation.getFaceUrl(), v2TIMConversation.getShowName(), v2TIMConversation.getUnreadCount(), v2TIMConversation.getUserID(), !TextUtils.isEmpty(v2TIMConversation.getGroupID()));
                                return;
                            }
                            // Reached only when the list exists and no conversation passed the
                            // filters; a null list leaves the screen as it is.
                            activity.moveTaskToBack(true);
                        }
                    } catch (Exception e) {
                        // Any exception while walking the list is printed and swallowed, so
                        // neither the view nor moveTaskToBack is called.
                        e.printStackTrace();
                    }


                }

                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.v(TAG, "loadConversation getConversationList error, code = " + code + ", desc = " + desc);
                }
            };
            // Fetches from offset 0 with a count of 50, so conversations beyond the first 50 are
            // never considered on this path.
            V2TIMManager.getConversationManager().getConversationList(0, 50, getConversationCallback);
        } else {


            for (int i = 0; i < dataSource.size(); i++) {
                ConversationInfo conversationInfo = dataSource.get(i);
                // The cached path uses the chat config filter instead of the fixed ID list, and it
                // also skips groups that show the do-not-disturb icon.
                if (ChatConfigProvider.isFilterMessage(conversationInfo)) {
                    continue;
                }
                if (conversationInfo.getLastMessage() == null) {
                    continue;
                }
                if (conversationInfo.getUnRead() <= 0) {
                    continue;
                }

                if (conversationInfo.isGroup() && conversationInfo.isShowDisturbIcon()) {
                    continue;
                }
                mvpView.showUnreadConversation(conversationInfo.getIconPath(), conversationInfo.getTitle(), conversationInfo.getUnRead(), conversationInfo.getId(), conversationInfo.isGroup());
                return;
            }
            activity.moveTaskToBack(true);
        }

    }

    public void sendCallInvite(LifecycleOwner lifecycleOwners, String userId, int type) {
        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        requestParam.put("formUserId", UserInfo.getInstance().getUserId());
        requestParam.put("toUserId", userId);
        requestParam.put("type", type);
        requestParam.put("source", 2);
        requestParam.put("stealth", 0);
        requestParam.put("sdkAppId", 1400430558);
        NetUtils.postImData(lifecycleOwners, 10, "sendIM", requestParam, DiallingResponse.class, new HttpCallback<DiallingResponse>() {
            @Override
            public void onSuccess(DiallingResponse result) {
                // The dial reply reaches the view together with the call type and the callee ID.
                mvpView.onDialSuccess(result, type, userId);
            }

            @Override
            public void onFailure(int resultCode, String error) {
                // Error codes 120210 through 120217, inclusive, get a tip dialog on the
                // presenter's activity; every other code is only toasted.
                if (resultCode >= 120210 && resultCode <= 120217) {
                    DialogHelper.getInstance().showTipMessageDialog(activity, error);
                    return;
                }
                ToastUtil.toastShortMessage(error);
            }
        });
    }

    public final void downloadFile(String downLoadUrl, String fileName) {
        // Glide first downloads into its own cache, and the ready callback then copies that file
        // to this path under the files directory.
        File file = new File(StoragePaths.getFilesPath() + fileName);
        Glide.with(activity)
                .downloadOnly()
                .load(downLoadUrl)
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false lets Glide run its normal handling; a failed download is
                        // neither retried nor reported.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        FileUtils.copy(resource, file);
                        return false;
                    }
                }).preload();
    }

    public void fetchOfflineMessage(Context context) {
        // Runs only when an offline-message click key is pending.
        if (!StringUtils.isEmpty(OfflineMessageParser.clickKey)) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("clickKey", OfflineMessageParser.clickKey);
            NetUtils.postApiResponse(context, 154, "userBase", map, new HttpCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse result) {
                    if (!StringUtils.isEmpty(OfflineMessageParser.pageUrl)) {
                        WebActivity.launchWithSource(context, OfflineMessageParser.pageUrl, "", "离线消息", null);
                    }
                    // Both values are cleared only on success. A failed report leaves them for the
                    // next call, and a successful one cannot open the page twice.
                    OfflineMessageParser.clickKey = "";
                    OfflineMessageParser.pageUrl = "";
                }

                @Override
                public void onFailure(int resultCode, String error) {

                }
            });
        }
    }

    public void signIn(LifecycleOwner lifecycleOwners) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("activityType", 78);
        // Uses activity type 78, the same value claimSignInTask sends; the view receives the
        // sign-in data without a null check here.
        NetUtils.postAcData(lifecycleOwners, 1, "activityReq", params, SignInResponse.class, new HttpCallback<SignInResponse>() {
            @Override
            public void onSuccess(SignInResponse result) {
                mvpView.onSignInSuccess(result.getResponseBean());
            }

            @Override
            public void onFailure(int resultCode, String error) {

            }
        });
    }

    public void showTipDialog(Context context, String content) {
        BaseXpopup xpopup = new BaseXpopup(context);
        xpopup.setConfirmText("我知道了");
        xpopup.setContent(content);
        xpopup.setTitle("温馨提示");
        // Outside touches and the back key are both disabled for this popup.
        new XPopup.Builder(context)
                .navigationBarColor(com.cy.yuetian.R.color.black)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(xpopup)
                .show();
    }

    public void showUpdatePopup(CheckUpdateResponse response) {
        // Both checks run before anything is queued, so a missing URL or a missing activity adds
        // nothing to PopManager.
        if (response == null || TextUtils.isEmpty(response.getDownloadUrl())) {
            return;
        }
        if (activity == null) {
            return;
        }
        PopupItem task = new UpdatePopupTask(this, response);
        // 2000 replaces the task's default of 2, and UpdatePopupTask.compareTo puts higher
        // priorities first.
        task.setPriority(2000);
        PopManager.Companion.getInstance().addPopToGroup("HomeActivity", task);
    }

    public void loadTodayFate(LifecycleOwner lifecycleOwner) {
        if (!UserInfo.getInstance().isMan()) {
            return;
        }
        NetUtils.fetchChatData(lifecycleOwner, 52, UserFateResponse.class, new HttpCallback<UserFateResponse>() {
            @Override
            public void onSuccess(UserFateResponse result) {
                LogUtils.e("HomePresenter", "today fate data =>" + result.getData());
                // A missing or empty fate list shows nothing, and failures are silent.
                if (result.getResponseBean() != null
                        && result.getResponseBean().getUserFates() != null
                        && !result.getResponseBean().getUserFates().isEmpty()) {
                    mvpView.showTodayFate(result.getResponseBean().getUserFates());
                }
            }

            @Override
            public void onFailure(int resultCode, String error) {

            }
        });
    }

    public void initPush() {
        // Any token already held is uploaded first; a brand branch below may then fetch a new
        // token and upload again.
        PushTokenManager.getInstance().upload();
        // Brands are checked in a fixed order, so a device that matches an earlier check never
        // reaches the Honor branch.
        if (BrandUtils.isHuawei()) {
            BackgroundExecutor.execute(() -> HomePresenter.fetchHuaweiToken());
        } else if (BrandUtils.isVivo()) {
            LogUtils.e("vivo推送==vivo support push: " + PushClient.getInstance(App.getContext()).isSupport());
            PushClient.getInstance(App.getContext()).turnOnPush(code -> onVivoPushTurnedOn(code));

        } else if (BrandUtils.isOppoFamily()) {
            try {
                // OPPO registration needs a live activity and is skipped without error otherwise.
                // Any exception during registration is logged and swallowed.
                if (ActivityUtils.isActivityAlive(activity) && activity.getPackageManager() != null) {
                    Log.e("oppo推送", "oppo===============");
                    OppoPushCallback pushCallback = new OppoPushCallback();
                    pushCallback.init(activity);
                    HeytapPushManager.register(activity,
                            "PLACEHOLDER_OPPO_PUSH_APPKEY",
                            "PLACEHOLDER_OPPO_PUSH_APPSECRET",
                            pushCallback);
                }

            } catch (Exception e) {
                Log.e("OPPO推送", "OPPO推送============异常==" + e.getMessage());
                e.printStackTrace();

            }

        } else if (!BrandUtils.isUnsupportedDevice() && BrandUtils.isHonor()
                && HonorPushClient.getInstance().isSupported(App.getContext())) {
            // On success the Honor token is stored and uploaded; a failure is ignored.
            HonorPushClient.getInstance().getToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    PushTokenManager.getInstance().setToken(data);
                    PushTokenManager.getInstance().upload();
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
    }

    public void fetchRoomId(LifecycleOwner lifecycleOwner, String userId, int type,
            TRTCAVCallImpl.OnGetServerRoomIdCallBackState callback) {
        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        requestParam.put("formUserId", UserInfo.getInstance().getUserId());
        requestParam.put("toUserId", userId);
        requestParam.put("roomId", type);
        requestParam.put("sdkAppId", 1400430558);
        HttpCallback bb = new HttpCallback<RoomResponse>() {
            @Override
            public void onSuccess(RoomResponse result) {
                roomRetryCount = 0;
                // The counter was just reset, so a reply without a room ID is reported as a
                // failure but does not count toward retries.
                if (result.getResponseBean() == null
                        || StringUtils.isEmpty(result.getResponseBean().roomId)) {
                    callback.onFail("无房间号");
                } else {
                    // The room ID arrives as a string and is parsed to int before it goes to the
                    // caller.
                    callback.onSuccess(Integer.parseInt(result.getResponseBean().roomId)
                            , result.getResponseBean().sdkAppId,
                            result.getResponseBean().sinVal,
                            result.getResponseBean().privateMapKey);
                }

            }

            @Override
            public void onServerFailure(int resultCode, String error) {
                super.onServerFailure(resultCode, error);
                callback.onFail(error);
                // The caller's onFail runs on every server failure, including those that are
                // retried. The counter is raised first, so failures 1 and 2 retry and the third
                // stops: at most three requests per call unless a success resets the counter in
                // between.
                roomRetryCount++;
                if (roomRetryCount < 3) {
                    fetchRoomId(lifecycleOwner, userId, type, callback);
                }
            }

            @Override
            public void onFailure(int resultCode, String error) {
                // Plain request failures are reported once and never retried.
                callback.onFail(error);
            }
        };
        NetUtils.postImData(lifecycleOwner, 72, "sendIM", requestParam, RoomResponse.class, bb);
    }

    public void loginIm(Activity activity) {
        // Any status other than logged out skips login, so repeated startup passes and token
        // retries do not log in twice.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGOUT) {
            return;
        }
        TUILogin.init(activity);

        TUILogin.login(activity, ImConfig.getSdkAppId(), UserInfo.getInstance().getUserId(), UserInfo.getInstance().getUserSig(), new TUICallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i(TAG, "首页----IM登录失败！" + code + desc);
                // Codes 9501 to 9525 are treated as network trouble and only toasted. Any other
                // code resets the stored user, navigates away and finishes the activity.
                if (9501 <= code && code <= 9525) {
                    ToastUtil.toastShortMessage("请检查您的网络" + code);
                } else {
                    ToastUtil.toastShortMessage("身份失效，请重新登录" + code);
                    UserInfo.getInstance().resetUserInfo();
                    FamilyViewKt.navigateToLoginOrDetail(activity);
                    activity.finish();
                }
            }

            @Override
            public void onSuccess() {
                AppLogger.logInfo("首页----IM登录成功！");

                if (TUIKitConfigs.getConfigs().getGeneralConfig().isSupportAVCall()) {
                    AVCallManager.getInstance().setTRTCAVCallListener(App.callListener).init(App.getContext());
                }
                EventBus.getDefault().post(new MessageEvent(31));

                updateUnreadCount();
                // Push registration starts from this success path, after the unread count has been
                // requested.
                initPush();
                C2CChatManagerKit.getInstance().setSelfLiveStatus(true);
                C2CChatManagerKit.getInstance().setSelfPartyStatus(true, "清理");
                IMRoomManager.getInstance().joinGroup("fullSiteMsg", null);
                ConversationManagerKit.getInstance().createConversationGroup();
            }
        });
    }


    public void loadHomeData() {
        // Runs off the main thread.
        ThreadUtils.executeTask(new ThreadUtils.BackgroundTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // refreshLocation runs first so reportUserState receives the latest latitude and
                // longitude fields.
                refreshLocation();
                checkUpdate();
                // Every outcome of reportUserState schedules the header timer, which calls
                // loadHomeData again; that is what repeats the cycle.
                reportUserState(activity, latitude, longitude);
                return null;
            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    public void initOaidHelper() {
    }

    public void registerNetworkListener(final AppCompatActivity activity) {
        networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // Events that arrive while the activity is finishing are dropped entirely,
                // including the update check.
                if (activity.isFinishing()) {
                    return;
                }
                // Only a known, connected type restarts the IP lookup and token chain with regType
                // 0; checkUpdate runs either way.
                if (networkType != NetworkUtils.NetworkType.NETWORK_UNKNOWN
                        && networkType != NetworkUtils.NetworkType.NETWORK_NO) {
                    LogUtils.e("网络状态=" + networkType.toString());

                    EventBus.getDefault().post(new MessageEvent(20));
                    fetchIpLocation(activity, 0);
                }
                checkUpdate();
            }

            @Override
            public void onDisconnected() {

                LogUtils.e("网络断开");
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    public void installApk(String updateUrl) {
        // Needs an attached view and a network connection. Without the connection a toast explains
        // why nothing downloads.
        if (!isMvpViewAttached()) {
            return;
        }
        if (!mvpView.isNetworkConnected()) {
            ToastUtil.toastShortMessage("当前网络异常，请检查网络是否连接");
            return;
        }
        downloadUpdate(updateUrl);
    }

    public void unregisterNetworkListener() {
        // Null when registerNetworkListener was never called.
        if (networkListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
    }

    public void claimSignInTask(LifecycleOwner lifecycleOwner, SignInResponse.DaySignTasksBean taskBean, boolean shouldUpdateAll) {
        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        requestParams.put("userId", UserInfo.getInstance().getUserId());
        requestParams.put("activityType", 78);
        // seq selects which sign-in task is claimed. On success the view gets that task and the
        // shouldUpdateAll flag back.
        requestParams.put("seq", taskBean.getSeq());
        NetUtils.postAcResponse(lifecycleOwner, 2, "activityReq", requestParams, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                ToastUtil.toastShortMessage("签到成功");
                mvpView.onSignInTaskClaimed(taskBean, shouldUpdateAll);
            }

            @Override
            public void onFailure(int resultCode, String error) {
                ToastUtil.toastShortMessage("签到失败");
            }
        });
    }

    public void fetchLocationAndReport(LifecycleOwner lifecycleOwner, String ipAddress, int regType) {
        // loginIm returns at once unless IM is logged out, so a retry through this method does not
        // repeat login.
        loginIm(activity);

        // The anti-cheat SDK calls the requester back with a token, and the requester sends the
        // check. Its CheckTokenCallback may call this method again to retry.
        YDWatchManManager.requestAntiCheatToken(new CheckTokenRequester(HomePresenter.this, ipAddress, regType, lifecycleOwner));

    }

    public void reportUserState(LifecycleOwner lifecycleOwner, double latitude, double longitude) {
        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        requestParam.put("userId", UserInfo.getInstance().getUserId());
        // Foreground is sent as 1 and background as 0.
        requestParam.put("frontState", AppConfig2.isFront ? 1 : 0);
        requestParam.put("latitude", latitude);
        requestParam.put("longitude", longitude);
        // All three outcomes schedule the header refresh, so the loadHomeData cycle keeps going
        // even after errors.
        NetUtils.executeSync(lifecycleOwner, 22, "userInfo", requestParam, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

                scheduleHeaderRefresh();

            }

            @Override
            public void onFailure(int resultCode, String error) {
                scheduleHeaderRefresh();

            }

            @Override
            public void onServerFailure(int errorCode, String error) {
                scheduleHeaderRefresh();

            }
        });
    }

    public void fetchIpLocation(LifecycleOwner lifecycleOwner, int regType) {
        // When a refresh is needed the IP is fetched from the location URL; otherwise the cached
        // reply is parsed again. Both paths end in fetchLocationAndReport.
        if (TimeFormatUtils.needsLocationRefresh()) {
            HttpManager.INSTANCE.get(
                    activity,
                    ApiConfig.IP_LOCATION_URL,
                    result -> onIpLocated(lifecycleOwner, regType, result),
                    (errorCode, message) -> onIpLocationFailed(lifecycleOwner, regType, errorCode, message)
            );
        } else {
            App.ipAddress = TimeFormatUtils.parseIp(SPUtils.getInstance().getString("sp_ip_location"));
            fetchLocationAndReport(lifecycleOwner, App.ipAddress, regType);
        }

    }

    public void downloadUpdate(String url) {
        // The APK is saved under the app name plus ".apk" in the activity's files directory.
        String fileName = AppUtils.getAppName() + ".apk";
        HttpManager.INSTANCE.downloadWithProgress(
                activity,
                url,
                activity.getFilesDir().getPath(),
                fileName,
                (success, progress, file) -> {
                    // Results are posted only while the activity is alive. Every report forwards
                    // progress, and a successful download that has a file also passes its path to
                    // the view.
                    CoroutineKt.postIfAlive(activity, () -> {
                        if (!success) {
                            mvpView.onDownloadProgress(progress);
                        } else {
                            mvpView.onDownloadProgress(progress);
                            if (file != null) {
                                mvpView.onDownloadComplete(file.getPath());
                            }
                        }
                    });
                    return null;
                }

        );
    }

    public void fetchInvisibleList(LifecycleOwner lifecycleOwner) {
        // Starts or continues the invisible-list polling: the callback re-arms a timer that calls
        // this method again.
        NetUtils.fetchApiData(lifecycleOwner, 158, ConversationResponse.class, new ConversationListCallback(this, lifecycleOwner));
    }

    public void getUnReadDynamicTipMessage(LifecycleOwner lifecycleOwner) {
        NetUtils.fetchApiData(lifecycleOwner, 134, DynamicUnreadResponse.class, new HttpCallback<DynamicUnreadResponse>() {
            @Override
            public void onSuccess(DynamicUnreadResponse result) {

                if (result != null && result.getResponseBean() != null) {
                    DynamicUnreadResponse bean = result.getResponseBean();
                    // The unread count reaches the view as a decimal string.
                    mvpView.onDynamicUnread(bean.getUnReadMsgNum() + "");
                }
            }

            @Override
            public void onFailure(int resultCode, String error) {

            }
        });
    }

    public void endFateMatch(LifecycleOwner lifecycleOwner) {
        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        requestParam.put("type", "1");
        requestParam.put("endMatchType", 1);
        NetUtils.postImData(lifecycleOwner, 58, "sendIM", requestParam, FateMatchResponse.class, new HttpCallback<FateMatchResponse>() {
            @Override
            public void onSuccess(FateMatchResponse result) {
                mvpView.showMessage(result.getResponseBean().getEndMatchTips());

                // The event is posted only after the end-of-match tips are shown; a failure shows
                // the error text and posts nothing.
                EventBus.getDefault().post(new MessageEvent(60));
            }

            @Override
            public void onFailure(int resultCode, String error) {
                mvpView.showMessage(error);
            }
        });
    }

    public void loadDressUpUrls(LifecycleOwner lifecycleOwner) {
        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        requestParam.put("type", 3);
        NetUtils.postApiData(lifecycleOwner, 179, "requestParam", requestParam, DressUpResponse.class, new HttpCallback<DressUpResponse>() {
            @Override
            public void onSuccess(DressUpResponse result) {
                List<String> downLoadUrl = result.getResponseBean().getUrls();
                String baseDir = StoragePaths.getFilesPath();
                // Dress-up files go into the files directory, and any already present are skipped.
                downloadFilesIfMissing(baseDir, downLoadUrl);
            }

            @Override
            public void onFailure(int resultCode, String error) {

            }
        });
    }

    public void closeCallInvite(String roomId, String toUserId) {
        LogUtils.e("closeCallInvite==" + roomId + "==" + toUserId);
        // The local call is rejected and CallConfig reset before the server is told, so local
        // state is cleared even if the request fails.
        TRTCAVCallImpl TRTCAVCallImpl = com.tencent.liteav.model.TRTCAVCallImpl.sharedInstance(activity);
        TRTCAVCallImpl.reject();
        CallConfig.reSet();

        ArrayMap<String, Object> reqparams = new ArrayMap<>();
        reqparams.put("formUserId", UserInfo.getInstance().getUserId());
        reqparams.put("toUserId", toUserId);
        reqparams.put("type", 1);
        reqparams.put("roomId", roomId);
        reqparams.put("endType", 0);

        // Fire-and-forget: both callbacks are empty.
        NetUtils.postImData("callEnd", 70, "sendIM", reqparams, BaseResponse.class,
                new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {

                    }

                    @Override
                    public void onFailure(int resultCode, String error) {

                    }
                });
    }

    public final void refreshLocation() {
        // Three guards run in order: the per-user nearby flag, location permission on the top
        // activity, and the app being in the foreground. Failing any of them leaves the
        // coordinates unchanged.
        final boolean hasNearbyState = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_has_nearby");
        if (!hasNearbyState) {
            return;
        }
        if (!PermissionUtils2.hasPermission(ActivityUtils.getTopActivity(), PermissionUtils2.locationPermission)) {
            return;
        }
        if (!AppConfig2.isFront) {
            return;
        }
        // Uses the last fix from LocationManager. When it is null, the previous values (initially
        // 0) are kept.
        final TencentLocation tencentLocation = LocationManager.getLastLocation();
        if (tencentLocation != null) {
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
        }
    }

    private void startHeaderTimer() {
        TimerDispatchHelper.getInstance().addTimer("home_header", 10, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onTimeEnd(String key) {
                // Only the "home_header" key restarts the home-data cycle.
                if (key.equals("home_header")) {
                    loadHomeData();
                }
            }

            @Override
            public void onExecution(String key, int countdownTime) {
            }
        });
    }

    public void updateUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                LogUtils.e(TAG, "总未读==" + aLong);
                // The total unread count is narrowed from Long to int for the view.
                mvpView.updateUnread(aLong.intValue());
            }
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void scheduleHeaderRefresh() {
        // The timer is added from a background thread via ThreadUtils.
        ThreadUtils.runInBackground(() -> startHeaderTimer());
    }

    public void startCallVideo(LifecycleOwner lifecycleOwner) {
    }

    public void fetchLiveStatus(LifecycleOwner lifecycleOwner) {
        NetUtils.postEmptyTypedSimple(lifecycleOwner, 22, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                Log.i(TAG, "getLiveStatus = " + result.getData());
                // Success passes the raw data to the view, and both kinds of failure finish the
                // view.
                mvpView.onLiveStatus(result.getData());
            }

            @Override
            public void onFailure(int resultCode, String error) {
                mvpView.onFinished();
            }

            @Override
            public void onServerFailure(int errorCode, String error) {
                super.onServerFailure(errorCode, error);
                mvpView.onFinished();
            }
        });
    }

    public void checkAnnouncement(LifecycleOwner lifecycleOwners) {
        NetUtils.fetchApiData(lifecycleOwners, 86, AnnouncementResponse.class, new HttpCallback<AnnouncementResponse>() {
            @Override
            public void onSuccess(AnnouncementResponse result) {
                String s = GsonUtils.toJson(result);
                AppLogger.logError(TAG + "/checkAnnouncement/onSuccess/checkAnnouncement/" + s);
                // The whole reply is logged first. Nothing is posted when the body or its notice
                // list is missing.
                if (result.getResponseBean() == null || result.getResponseBean().getSystemNotices() == null) {
                    return;
                }
                // Posted sticky, so a subscriber that registers later still receives the latest
                // announcement.
                EventBus.getDefault().postSticky(result.getResponseBean());
            }

            @Override
            public void onFailure(int resultCode, String error) {
                AppLogger.logError(TAG + "/checkAnnouncement/onFailure/checkAnnouncement/" + error);
            }
        });
    }

    // Accessors for the protected presenter state, used by the helper classes of this package.
    public static HomeView viewOf(HomePresenter presenter) {
        return presenter.mvpView;
    }

    public static BaseActivity activityOf(HomePresenter presenter) {
        return presenter.activity;
    }

    public static boolean isViewAttached(HomePresenter presenter) {
        return presenter.isMvpViewAttached();
    }

}
