/*
 * Runs the home screen's network and popup work for a HomeFragmentView and passes each result or
 * failure back through mvpView. The recommend and home list requests build a nested map (userInfo
 * inside paramsJson) from the page, tab, location and optional filter, then send it through
 * NetUtils. The location flow runs in order: showLocationPermissionTip shows the tip dialog,
 * LocationPermissionCallback receives its click, and requestLocationPermission asks for the
 * permission. sayHello posts a greeting and branches on the returned error code. The blacklist and
 * video-match dialogs are kept in fields so that a second call while one is showing does nothing.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import app.callback.EmptyCallback;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.dialogs.PermissionTipDialog;
import com.zy.gamapp.dialogs.VideoMatchDialog;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.manager.LocationManager;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.DeductionResponse;
import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.PermissionUtils2;

import java.util.List;

public class HomePresenter2 extends BasePresenter<HomeFragmentView> {
    public static final String TAG = "HomePresenter2";

    /**
     * The tip dialog is dismissed before the system request so the two prompts never overlap. On
     * success the event is posted, locating starts and only then is the view told, so the view can
     * rely on location updates already running.
     */
    void requestLocationPermission(final PermissionTipDialog dialog, final AppCompatActivity activity, final String source) {
        dialog.dismiss();
        PermissionUtils2.requestPermission(activity, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                EventBus.getDefault().post(new MessageEvent(64));
                LocationManager.getInstance(activity).startLocating();
                mvpView.locationPermissionSuccess();
            }

            @Override
            public void onRequestFail() {
                // The refusal count is stored per user, because the preferences file is named by
                // the current user id. For example, a stored 2 becomes 3, and a missing value
                // counts as 0 so it becomes 1.
                int clickNum = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_refuse_click_num", 0);
                clickNum++;
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_refuse_click_num", clickNum);
            }

            @Override
            public void onExplainResult(List<String> deniedPermissions) {
            }

            @Override
            public void onForwardToSettings(List<String> list) {
                // The system will no longer show the prompt here, so the app details settings
                // screen is opened for the user to grant location by hand.
                AppUtils.launchAppDetailsSettings();
            }
        }, PermissionUtils2.LOCATION);
    }

    public void showLocationPermissionTip(AppCompatActivity activity) {
        // Returns without a dialog when location is already granted, so calling this on every
        // screen entry is harmless.
        if (PermissionUtils2.hasPermission(activity, PermissionUtils2.LOCATION)) {
            return;
        }
        PermissionTipDialog permissionTipDialog = new PermissionTipDialog(activity);
        // The callback carries this presenter, the dialog and the activity, so a click can call
        // requestLocationPermission with all three.
        permissionTipDialog.setClickCallBack(new LocationPermissionCallback(this, permissionTipDialog, activity));

        new XPopup.Builder(activity).navigationBarColor(Color.BLACK).asCustom(permissionTipDialog).show();
    }

    public void loadRecommendList(LifecycleOwner owner, int page, String tabCode, double lat, double lon, HomeFilterBean filterData) {
        ArrayMap<String, Object> paramsJson = new ArrayMap<>();
        ArrayMap<String, Object> userInfo = new ArrayMap<>();
        userInfo.put("userId", UserInfo.getInstance().getUserId());
        userInfo.put("page", page);
        userInfo.put("pageSize", 20);
        userInfo.put("homeTabCode", tabCode);
        userInfo.put("latitude", lat);
        userInfo.put("longitude", lon);
        // The list counts as a recommend list unless a filter is given and reports isRecommend()
        // false. A null filter therefore means a plain recommend list with no filter fields.
        boolean isRecommend = true;
        if (filterData != null && !filterData.isRecommend()) {
            isRecommend = false;
        }

        // Filter fields are sent only for a non-recommend list, and empty strings are left out
        // rather than sent blank. ageRange goes at the top level of paramsJson, not inside
        // userInfo.
        if (!isRecommend && filterData != null) {
            if (!TextUtils.isEmpty(filterData.getHomeAddress())) {
                userInfo.put("homeAddress", filterData.getHomeAddress());
            }
            if (!TextUtils.isEmpty(filterData.getJob())) {
                userInfo.put("job", filterData.getJob());
            }
            if (!TextUtils.isEmpty(filterData.getStartHighly())) {
                userInfo.put("startHighly", filterData.getStartHighly());
            }
            if (!TextUtils.isEmpty(filterData.getEndHighly())) {
                userInfo.put("endHighly", filterData.getEndHighly());
            }
            if (filterData.getAgeRange() != null) {
                paramsJson.put("ageRange", filterData.getAgeRange());
            }
        }

        userInfo.put("isRecommend", isRecommend);
        userInfo.put("isShowGuide", true);
        paramsJson.put("userInfo", userInfo);
        // Both failure callbacks end in getDataFail. The server-failure path calls super first so
        // the base handling still runs.
        NetUtils.postImWithMap(owner, 137, paramsJson, NearByResponse.class, new HttpCallback<NearByResponse>() {
            @Override
            public void onSuccess(NearByResponse responseBean) {
                mvpView.preRecommendData(responseBean.getResponseBean());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.getDataFail();
            }

            @Override
            public void onServerFailure(int errorCode, String errorMessage) {
                super.onServerFailure(errorCode, errorMessage);
                mvpView.getDataFail();
            }
        });
    }

    /**
     * 移出黑名单对话框
     */
    public DeleteDialog blackListDialog;

    /**
     * The request is sent to "userLike" with likeType 4. Only on success is the user also removed
     * from the chat kit's local blacklist, so the local list never changes when the server
     * refuses.
     */
    public void deleteBlacklist(LifecycleOwner owner, long targetUserId) {
        ArrayMap<String, Object> paramsJson = new ArrayMap<>();
        paramsJson.put("userId", UserInfo.getInstance().getUserId());
        paramsJson.put("targetUserId", targetUserId);
        paramsJson.put("likeType", 4);

        NetUtils.postApiResponse(owner, 19, "userLike", paramsJson, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse responseBean) {
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(targetUserId));
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.showMessage(errorMessage);
            }
        });
    }

    public void showRemoveBlackListDialog(Context context, long targetUserId) {
        // A call while the previous dialog is still showing is ignored, which stops repeated
        // failures from stacking popups.
        if (blackListDialog != null && blackListDialog.isShow()) {
            return;
        }

        blackListDialog = new DeleteDialog(context);
        blackListDialog.setTitle("温馨提示");
        blackListDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        blackListDialog.setCancelTxt("否");
        blackListDialog.setSureTxt("是");
        // The context must also be a LifecycleOwner, because it is cast only when the user
        // confirms; a plain Context fails with a ClassCastException at that point.
        blackListDialog.setCallBack(() -> deleteBlacklist((LifecycleOwner) context, targetUserId));

        new XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(blackListDialog).show();
    }

    /**
     * Builds the same request as loadRecommendList, but it goes through the cached fetch and its
     * results go to refreshUI. The refresh flag tells the view whether this page replaces the list
     * or appends to it.
     */
    public void loadHomeList(final LifecycleOwner context, int page, final String tabCode, double lat, double lon, HomeFilterBean filterData, boolean refresh) {
        ArrayMap<String, Object> paramsJson = new ArrayMap<>();
        ArrayMap<String, Object> userInfo = new ArrayMap<>();
        userInfo.put("userId", UserInfo.getInstance().getUserId());
        userInfo.put("page", page);
        userInfo.put("pageSize", 20);
        userInfo.put("homeTabCode", tabCode);
        userInfo.put("isShowGuide", true);
        userInfo.put("latitude", lat);
        userInfo.put("longitude", lon);
        boolean isRecommend = true;
        if (filterData != null && !filterData.isRecommend()) {
            isRecommend = false;
        }

        if (!isRecommend && filterData != null) {
            if (!TextUtils.isEmpty(filterData.getHomeAddress())) {
                userInfo.put("homeAddress", filterData.getHomeAddress());
            }
            if (!TextUtils.isEmpty(filterData.getJob())) {
                userInfo.put("job", filterData.getJob());
            }
            if (!TextUtils.isEmpty(filterData.getStartHighly())) {
                userInfo.put("startHighly", filterData.getStartHighly());
            }
            if (!TextUtils.isEmpty(filterData.getEndHighly())) {
                userInfo.put("endHighly", filterData.getEndHighly());
            }
            if (filterData.getAgeRange() != null) {
                paramsJson.put("ageRange", filterData.getAgeRange());
            }
        }

        userInfo.put("isRecommend", isRecommend);
        paramsJson.put("userInfo", userInfo);
        // isRecommend is reassigned above, so it is not effectively final; this final copy lets
        // the anonymous callback read it.
        final boolean finalIsRecommend = isRecommend;
        NetUtils.fetchHomeListCached(context, 137, "", paramsJson, NearByResponse.class, new HttpCallback<NearByResponse>() {
            @Override
            public void onSuccess(NearByResponse responseBean) {
                // The last argument is false for fresh network data and true in onCacheSuccess, so
                // the view can tell cached rows from live ones.
                mvpView.refreshUI(responseBean.getResponseBean(), finalIsRecommend, refresh, false);
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                arrayMap.put("source", tabCode);
                // The event name depends on refresh: a refresh records "home_list_fetch" and a
                // later page records "home_list_more_fetch", both tagged with the tab code as the
                // source.
                PointReporter.INSTANCE.recordEventDup(refresh ? "home_list_fetch" : "home_list_more_fetch", arrayMap);
            }

            @Override
            public void onCacheSuccess(NearByResponse responseBean) {
                mvpView.refreshUI(responseBean.getResponseBean(), finalIsRecommend, refresh, true);
            }

            @Override
            public void onServerFailure(int errorCode, String errorMessage) {
                super.onServerFailure(errorCode, errorMessage);
                mvpView.getDataFail();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.getDataFail();
            }
        });
    }

    /**
     * Safe to call before any match dialog was created, because the field stays null until
     * showVideoMatch runs.
     */
    public void dismissVideoMatch() {
        if (videoMatchDialog != null) {
            videoMatchDialog.dismiss();
        }
    }

    public VideoMatchDialog videoMatchDialog;

    /**
     * Does nothing while a match dialog is already visible. The new dialog observes the lifecycle
     * owner, and choosing a call type dials the chosen user through CallHelper2 with that call
     * type.
     */
    public void showVideoMatch(LifecycleOwner lifecycleOwner, final FragmentActivity activity, PushCallResponse pushCallResponse) {
        if (videoMatchDialog != null && videoMatchDialog.isShow()) {
            return;
        }

        videoMatchDialog = new VideoMatchDialog(activity);
        videoMatchDialog.setUserInfo(pushCallResponse);
        videoMatchDialog.observeLifecycle(lifecycleOwner);
        videoMatchDialog.setCallback(new VideoMatchDialog.CallTypeListener() {
            @Override
            public void onCallTypeSelected(String userId, int callType) {
                CallHelper2.getInstance().dialWithMode(activity, userId, 1, false, 5, callType);
            }
        });
        new XPopup.Builder(activity).navigationBarColor(Color.BLACK).asCustom(videoMatchDialog).show();
    }

    /**
     * Failures are ignored on purpose here: the view only hears about push-call data when the
     * fetch succeeds.
     */
    public void fetchPushCall(LifecycleOwner context) {
        NetUtils.fetchImData(context, 135, PushCallResponse.class, new HttpCallback<PushCallResponse>() {
            @Override
            public void onSuccess(PushCallResponse responseBean) {
                mvpView.refreshVideoPushData(responseBean.getResponseBean());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * 打招呼
     */
    public void sayHello(Context owner, final String id, final String trackingId, final String tabId) {
        // A channel event is recorded before the request with an empty detail. The failure path
        // records it again with "code=" and the error code, so a failed attempt leaves two
        // records.
        ChannelHelper.getInstance().onLoginResult(App.getContext(), YouMengtEventProvider.HOMEPAGE_TAB, UserInfo.getInstance().getUserId(), id,
                "send_heartbeat", "", trackingId);
        mvpView.showLoading("搭讪中");

        ArrayMap<String, Object> paramsJson = new ArrayMap<>();
        paramsJson.put("formUserId", UserInfo.getInstance().getUserId());
        paramsJson.put("toUserId", id);
        paramsJson.put("isSayHello", 1);

        // owner must be a LifecycleOwner as well as a Context, or this cast throws before any
        // request is sent.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
        HttpCallback<DeductionResponse> deductionCallBack = new HttpCallback<DeductionResponse>() {
            @Override
            public void onSuccess(DeductionResponse responseBean) {

                AppLogger.logInfo(TAG + "扣费成功，发送消息");
                // A chat screen opens only for a male current user and a non-empty target id. The
                // loading indicator is hidden on both the success and the failure path.
                if (UserInfo.getInstance().isMan() && !StringUtils.isEmpty(id)) {
                    ChatActivity.startChatSimple(owner, 1, id, "");
                }
                mvpView.hideLoading();
                mvpView.hookUpSuccess(-1);
                // A non-empty free-message tip means the free greetings have run out, so the view
                // shows that tip and is told the free times are over.
                if (!TextUtils.isEmpty(responseBean.getResponseBean().getFreeMsgTips())) {
                    mvpView.showNoFreeDialog(responseBean.getResponseBean().getFreeMsgTips());
                    mvpView.freeTimesOver();
                }
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                // id must be a decimal integer string here, otherwise parseInt throws; on the
                // success path that happens after the chat has already been opened.
                arrayMap.put("toUserId", Integer.parseInt(id));
                arrayMap.put("source", tabId);
                arrayMap.put("result", "success");
                PointReporter.INSTANCE.recordEventDup("home_heart_click", arrayMap);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.hideLoading();
                // Each known code gets its own reaction, and any other code shows the server's
                // message. For example, code 100 opens the remove-from-blacklist dialog for this
                // target instead of showing a toast.
                if (errorCode == 1001) {
                    ToastUtils.showShort(errorMessage);
                } else if (errorCode == 11) {//被对方拉黑
                    ToastUtil.toastShortMessage("您已被拉黑");
                } else if (errorCode == 9) {//余额不足
                    mvpView.moneyNotEnough();
                } else if (errorCode == 102001) {
                    mvpView.showNoFreeDialog(errorMessage);
                } else if (errorCode == 100) {
                    showRemoveBlackListDialog(owner, TimeFormatUtils.parseLong(id));
                }
                else {
                    ToastUtil.toastShortMessage(errorMessage);
                }
                ChannelHelper.getInstance().onLoginResult(App.getContext(), YouMengtEventProvider.HOMEPAGE_TAB, UserInfo.getInstance().getUserId(), id,
                        "send_heartbeat", "code=" + errorCode, trackingId);
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                arrayMap.put("toUserId", Integer.parseInt(id));
                arrayMap.put("source", tabId);
                arrayMap.put("result", "fail");
                arrayMap.put("result_detail", errorMessage);
                PointReporter.INSTANCE.recordEventDup("home_heart_click", arrayMap);
            }
        };
        NetUtils.postChatData(lifecycleOwner, 3, "sendIM", paramsJson, DeductionResponse.class, deductionCallBack);

    }

    /**
     * Installs an empty call listener on CallHelper2; unregisterCallListener clears it by setting
     * null.
     */
    public void registerCallListener() {
        CallHelper2.getInstance().setCallListener(new EmptyCallback() {

        });
    }

    public void unregisterCallListener() {
        CallHelper2.getInstance().setCallListener(null);
    }

}
