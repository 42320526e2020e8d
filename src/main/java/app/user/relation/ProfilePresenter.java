/*
 * Sends requests about one other user (greetings, likes, follows, remarks, block list changes,
 * detail, moments and lists) through NetUtils and routes each result to the attached RelationView
 * held in mvpView. Most methods build an ArrayMap of parameters, usually including the current
 * user's id from UserInfo. Each request passes a tag number, an endpoint name and an HttpCallback
 * whose branches pick a view method by error code. Detail, moments and list loads go through
 * getAttachedView, so a late response reaches the view only when checkBlacklist passes for the ids
 * the request started with. The deleteDialog and bannedPopup fields each hold the single live
 * dialog of their kind, and their buttons call back into request methods that cast the passed
 * context to LifecycleOwner.
 */
package app.user.relation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.DeductionResponse;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.PointReporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfilePresenter extends BasePresenter<RelationView> {

    /**
     * Log prefix used by editRemark and getUserDetail. It is public, static and not final, so
     * other code can reassign it.
     */
    public static String TAG = "ProfilePresenter";

    /**
     * Holds the most recent unblock dialog, so showRemoveBlackListDialog can skip opening another
     * while isShow() is true.
     */
    public DeleteDialog deleteDialog;

    /**
     * Sends a greeting from the current user to targetUserId through the sendIM chat endpoint with
     * isSayHello set to 1. Every outcome hides the loading indicator and records a
     * profile_heart_click event whose result is success or fail. Failures also record the error
     * text as result_detail. context is used only by failure branches that open dialogs.
     */
    public void sendHello(LifecycleOwner lifecycleImageLoader
        ,  Context context, String targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", targetUserId);
        params.put("isSayHello", 1);
        NetUtils.postChatData(lifecycleImageLoader
            , 3, "sendIM", params, DeductionResponse.class, new HttpCallback<DeductionResponse>() {
            @Override
            public void onSuccess(DeductionResponse data) {
                mvpView.hideLoading();
                mvpView.onSayHelloSuccess();
                Map<String, Object> map = new HashMap<>();
                // A non-empty free message tip replaces the success toast: the view shows the tip
                // and the broadcast map gets freeTimes 0. With no tip, the map holds targetId
                // alone.
                if (!TextUtils.isEmpty(data.getResponseBean().getFreeMsgTips())) {
                    mvpView.onBlockResult(data.getResponseBean().getFreeMsgTips());
                    map.put("freeTimes", 0);
                } else {
                    // The toast wording is picked by UserInfo.isMan().
                    ToastUtil.toastShortMessage(UserInfo.getInstance().isMan() ? "已搭讪" : "已心动");
                }
                map.put("targetId", targetUserId);
                // Listeners of event 74 receive the map, e.g. {targetId=42, freeTimes=0} when a
                // tip came back, otherwise {targetId=42}.
                EventBus.getDefault().post(new MessageEvent(74, map));
                ArrayMap<Object, Object> eventParams = new ArrayMap<>();
                eventParams.put("toUserId", targetUserId);
                eventParams.put("result", "success");
                PointReporter.INSTANCE.recordEventDup("profile_heart_click", eventParams);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.hideLoading();
                // Each error code gets one reaction. 1001 shows the raw message, 11 a fixed toast,
                // 9 moneyNotEnough, 102001 the no-free dialog, 100 the unblock offer, 120009 the
                // certification dialog, and any other code a toast of the message.
                if (errorCode == 1001) {
                    ToastUtils.showShort(errorMessage);
                } else if (errorCode == 11) {
                    ToastUtil.toastShortMessage("您已被拉黑");
                } else if (errorCode == 9) {
                    mvpView.moneyNotEnough();
                } else if (errorCode == 102001) {
                    mvpView.showNoFreeDialog(errorMessage);
                } else if (errorCode == 100) {
                    // Code 100 offers to unblock the target. Confirming calls deleteBlacklist,
                    // which casts context to LifecycleOwner.
                    showRemoveBlackListDialog(context, TimeFormatUtils.parseLong(targetUserId));
                } else if (errorCode == 120009) {
                    DialogHelper.getInstance().showGeneralCertificationDialog(context);
                } else {
                    // Directly display the error message from the API response
                    ToastUtil.toastShortMessage(errorMessage);
                }
                // The fail event is recorded after whichever branch ran, so every failure code is
                // reported.
                ArrayMap<Object, Object> eventParams = new ArrayMap<>();
                eventParams.put("toUserId", targetUserId);
                eventParams.put("result", "fail");
                eventParams.put("result_detail", errorMessage);
                PointReporter.INSTANCE.recordEventDup("profile_heart_click", eventParams);
            }

            @Override
            public void onServerFailure(int errorCode, String errorMessage) {
                // Server failures skip the error-code branches. After the base handling, the
                // loading indicator is hidden and the fail event is still recorded.
                super.onServerFailure(errorCode, errorMessage);
                mvpView.hideLoading();
                ArrayMap<Object, Object> eventParams = new ArrayMap<>();
                eventParams.put("toUserId", targetUserId);
                eventParams.put("result", "fail");
                eventParams.put("result_detail", errorMessage);
                PointReporter.INSTANCE.recordEventDup("profile_heart_click", eventParams);
            }
        });
    }

    /**
     * Posts likeType 1 to userLike with tag 19. On success the view is told, the server's
     * resultInfo is toasted, and then callback (if given) runs with a fresh Message;
     * showBannedDialog passes one that finishes the activity. The callback never runs on failure:
     * code 1001 goes to showFailure and every other code to showMessage.
     */
    public void likeUser(LifecycleOwner lifecycleImageLoader
        , long targetUserId, Handler.Callback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 1);
        NetUtils.postApiResponse(lifecycleImageLoader
            , 19, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.onLikeSuccess();
                ToastUtil.toastShortMessage(data.getResultInfo());
                if (callback != null) {
                    callback.handleMessage(Message.obtain());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (errorCode == 1001) {
                    mvpView.showFailure(errorCode, errorMessage);
                } else {
                    mvpView.showMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Sends a diamond amount for toUserId to requestParam and hands the parsed response bean to
     * showUserInfo.
     */
    public void sendDiamondRequest(LifecycleOwner lifecycleImageLoader
        , String toUserId, int diamond) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", toUserId);
        params.put("diamond", diamond);
        NetUtils.postApiData(lifecycleImageLoader
            , 129, "requestParam", params
            , UserDetailResponse.class, new HttpCallback<UserDetailResponse>() {
                @Override
                public void onSuccess(UserDetailResponse data) {
                    mvpView.showUserInfo(data.getResponseBean());
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // Code 9 also triggers moneyNotEnough, but the toast below runs for every
                    // failure code, 9 included.
                    if (errorCode == 9) {
                        mvpView.moneyNotEnough();
                    }
                    ToastUtil.toastShortMessage(errorMessage);
                }
            });
    }

    /**
     * Same request as likeUser (tag 19, likeType 1) but with no completion callback.
     */
    public void likeUserToast(LifecycleOwner lifecycleImageLoader
        , long targetUserId) {
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 1);
        NetUtils.postApiResponse(lifecycleImageLoader
            , 19, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.onLikeSuccess();
                ToastUtil.toastShortMessage(data.getResultInfo());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (errorCode == 1001) {
                    mvpView.showFailure(errorCode, errorMessage);
                } else {
                    mvpView.showMessage(errorMessage);
                }
            }
        });
    }

    /**
     * followUser and unfollowUser post to userLike with tag 132 and differ only in likeType: 1
     * here, 2 below. Both the success text and the error text go to showMessage, with no
     * error-code branching.
     */
    public void followUser(LifecycleOwner lifecycleImageLoader
        , long targetUserId) {
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 1);
        NetUtils.postApiResponse(lifecycleImageLoader
            , 132, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.showMessage(data.getResultInfo());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.showMessage(errorMessage);
            }
        });
    }

    public void unfollowUser(LifecycleOwner lifecycleImageLoader
        , long targetUserId) {
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 2);
        NetUtils.postApiResponse(lifecycleImageLoader
            , 132, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.showMessage(data.getResultInfo());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.showMessage(errorMessage);
            }
        });
    }

    /**
     * Saves remark as noteName for targetUserId. On success, the remark and the response data both
     * go to showBlackListTip.
     */
    public void editRemark(LifecycleOwner lifecycleImageLoader
        , String targetUserId, String remark) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("targetUserId", targetUserId);
        params.put("noteName", remark);
        NetUtils.postApiResponse(lifecycleImageLoader
            , 63, "userNoteName", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                AppLogger.logInfo(TAG + "/editRemark/onSuccess/data=" + data);
                mvpView.showBlackListTip(remark, data.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                AppLogger.logInfo(TAG + "/editRemark/onFailure/error=" + errorMessage);
                // Code 1001 gets showFailure and then falls through to onError as well. The view
                // receives two calls for that code and one for any other.
                if (errorCode == 1001) {
                    mvpView.showFailure(errorCode, errorMessage);
                }
                mvpView.onError(errorMessage);
            }
        });
    }

    /**
     * Uploads the file through CosUploadManager2 only if it exists. A null or missing file goes
     * straight to onError and no upload starts.
     */
    public void uploadImage(File file) {
        if (file != null && file.exists()) {
            CosUploadManager2.getInstance().uploadFile(file, new CosUploadManager2.UploadResultCallback() {
                @Override
                public void cosUploadSuccess(List<String> imagUrls) {
                }

                @Override
                public void cosUploadSuccess(String data) {
                    // Both upload outcomes are posted to the UI thread with ThreadUtils before
                    // they touch the view.
                    ThreadUtils.runOnUiThread(() -> onUploadSuccess(data));
                }

                @Override
                public void cosUploadFail() {
                    ThreadUtils.runOnUiThread(() -> onUploadFailed());
                }

                private void onUploadSuccess(String data) {
                    // The upload's result string goes to onSayHelloSent. hideLoading is called
                    // here only on the failure path.
                    mvpView.onSayHelloSent(data);
                }

                private void onUploadFailed() {
                    mvpView.hideLoading();
                    mvpView.showMessage("图片上传失败,请重新选择图片");
                }
            });
        } else {
            mvpView.onError("文件不存在");
        }
    }

    /**
     * Returns -1 for any unparsable input, including null, empty or out-of-range text; e.g. "123"
     * gives 123 and "abc" gives -1.
     */
    public static long parseUserId(String userId) {
        try {
            return Long.parseLong(userId);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Loads the target's detail through the cached fetch, passing the target id as a string along
     * with tag 137. userId is the second id each callback hands to getAttachedView; loadUserDetail
     * passes -1 for it.
     */
    public void getUserDetail(Object tag, long targetUserId, boolean showLoading, long userId) {
        LogUtils.v(TAG, "getUserDetailBase");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("targetUserId", targetUserId);
        String currentUserId = "";
        currentUserId = targetUserId + "";
        HttpCallback<UserDetailResponse> callback = new HttpCallback<UserDetailResponse>() {
            @Override
            public void onCacheSuccess(UserDetailResponse resultBean) {
                LogUtils.v(TAG, "onCacheSuccess");
                RelationView view = getAttachedView(targetUserId, userId);
                if (view != null) {
                    view.updateUserDetail(resultBean.getResponseBean(), true);
                }
            }

            @Override
            public void onSuccess(UserDetailResponse data) {
                LogUtils.v(TAG, "onSuccess");
                RelationView view = getAttachedView(targetUserId, userId);
                if (view == null) {
                    return;
                }
                // With showLoading false, the network result is dropped. For example,
                // loadUserDetail(owner, 42, false) updates the view only through onCacheSuccess.
                if (!showLoading) {
                    return;
                }
                view.updateUserDetail(data.getResponseBean(), false);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                RelationView view = getAttachedView(targetUserId, userId);
                if (view == null) {
                    return;
                }
                // Code 1001 goes to showFailure and every other code to onError.
                if (errorCode == 1001) {
                    view.showFailure(errorCode, errorMessage);
                } else {
                    view.onError(errorMessage);
                }
            }

            @Override
            public void onServerFailure(int errorCode, String errorMessage) {
                // After the base handling, server failures reach an attached view as onError.
                super.onServerFailure(errorCode, errorMessage);
                MvpView v = getAttachedView(targetUserId, userId);
                if (v != null) {
                    v.onError(errorMessage);
                }
            }
        };
        NetUtils.fetchUserInfoCached(tag
            , currentUserId
            , 137
            , "userLike"
            , params
            , UserDetailResponse.class
            , callback);
    }

    // The view, only while it is attached and still showing the given user.
    public final RelationView getAttachedView(long targetUserId, long userId) {
        // Reads mvpView once into a local, so the null check and checkBlacklist use the same
        // reference. A null view or a false checkBlacklist both give null, and each caller then
        // leaves the view alone.
        RelationView view = mvpView;
        if (view != null && view.checkBlacklist(targetUserId, userId)) {
            return view;
        }
        return null;
    }

    /**
     * Loads moments with -1 as the second id for getAttachedView.
     */
    public void loadUserMoments(LifecycleOwner lifecycleImageLoader, String userId) {
        getUserMoments(lifecycleImageLoader, userId, -1);
    }

    /**
     * Keeps only the alpha of color, scaled by alpha and truncated, and returns white with that
     * alpha. For example, alpha 200 with factor 0.5 gives argb(100, 255, 255, 255).
     */
    public int calcAlphaColor(int color, float alpha) {
        int alphaV = Color.alpha(color);
        alphaV = (int) (alphaV * alpha);
        int r, g, b;
        r = g = b = 255;
        return Color.argb(alphaV, r, g, b);
    }

    /**
     * Returns at once unless isMan() is true. Otherwise it plays the profile_detail_tips.svga
     * asset in tipAnimView, starts a timer keyed startTipSvga with length 5 that stops and hides
     * the view when it ends, and marks the tip as seen in prefs.
     */
    public void showProfileTips(String spKey, SVGAImageView tipAnimView) {
        if (!UserInfo.getInstance().isMan()) {
            return;
        }
        SVGAParser.Companion.shareParser().decodeFromAssets("profile_detail_tips.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                tipAnimView.setVideoItem(svgaVideoEntity);
                tipAnimView.startAnimation();
            }

            // A decode failure leaves the view untouched, but the timer below still runs and hides
            // it.
            @Override
            public void onError() {

            }
        }, null);

        TimerDispatchHelper.getInstance().addTimer("startTipSvga", 5, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onExecution(String timerKey, int timeInC) {
            }

            @Override
            public void onTimeEnd(String timerKey) {
                // The key check makes this listener act only on the end of its own timer.
                if (timerKey.equals("startTipSvga")) {
                    tipAnimView.stopAnimation();
                    tipAnimView.setVisibility(View.GONE);
                }
            }
        });
        // The prefs file is per user, named "<userId>_tips" (e.g. "123_tips"). It stores today's
        // date as yyyy-MM-dd under sp_day_time and true under spKey. Both writes happen right
        // away, without waiting for the decode callback.
        SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_tips").put("sp_day_time", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_tips").put(spKey, true);
    }

    /**
     * Loads detail with -1 as the second id for getAttachedView.
     */
    public void loadUserDetail(LifecycleOwner lifecycleImageLoader
        , long targetUserId, boolean showLoading) {
        getUserDetail(lifecycleImageLoader, targetUserId, showLoading, -1);
    }
    /**
     * Requests the first page of up to 5 moments of types 1 and 2 for targetUserId, with tag 13.
     * The id string is parsed once so the callbacks can check the view. A non-numeric id becomes
     * -1 for that check, while the raw string is still sent.
     */
    public void getUserMoments(Object tag, String targetUserId, long userId) {
        long currentUserId = parseUserId(targetUserId);
        ArrayMap<String, Object> params = new ArrayMap<>();
        List<Integer> momentTypeList = new ArrayList<>();
        momentTypeList.add(1);
        momentTypeList.add(2);
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("currentPage", 1);
        params.put("pageSize", 5);
        params.put("momentTypeList", momentTypeList);
        params.put("targetUserId", targetUserId);

        HttpCallback<CheckDynamicResponse> callback = new HttpCallback<CheckDynamicResponse>() {

            @Override
            public void onSuccess(CheckDynamicResponse data) {
                // A null response gives a null bean, and showDynamics still receives that null.
                CheckDynamicResponse response = null;
                if (data != null) {
                    response = data.getResponseBean();
                }
                RelationView view = getAttachedView(currentUserId, userId);
                if (view != null) {
                    view.showDynamics(response);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                MvpView v = getAttachedView(currentUserId, userId);
                if (v != null) {
                    v.showMessage(errorMessage);
                }
            }

            @Override
            public void onServerFailure(int errorCode, String errorMessage) {
                // Server failures only run the attachment check; nothing reaches the view.
                getAttachedView(currentUserId, userId);
            }
        };
        NetUtils.postApiData(tag
            , 13
            , "userMoment"
            , params
            , CheckDynamicResponse.class
            , callback);

    }

    /**
     * Requests the list of type listType for targetUserId with tag 138. The response's data value
     * goes to showUserName only while the view is attached and showLoading is true. loadUserList
     * passes -1 as the second id.
     */
    public void getUserListByType(Object tag, long targetUserId, boolean showLoading, int listType, long userId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("listType", listType);

        HttpCallback<BaseResponse> callback = new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                RelationView view = getAttachedView(targetUserId, userId);
                if (view == null) {
                    return;
                }
                if (!showLoading) {
                    return;
                }
                view.showUserName(data.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                MvpView v = getAttachedView(targetUserId, userId);
                if (v != null) {
                    v.showMessage(errorMessage);
                }
            }

            @Override
            public void onServerFailure(int errorCode, String errorMessage) {
                // As in getUserMoments, a server failure sends nothing to the view.
                getAttachedView(targetUserId, userId);
            }
        };
        NetUtils.postApiData(tag
            , 138
            , "userLike"
            , params
            , BaseResponse.class
            , callback);
    }

    public void loadUserList(LifecycleOwner lifecycleImageLoader
        , long targetUserId, boolean showLoading, int listType) {
        getUserListByType(lifecycleImageLoader, targetUserId, showLoading, listType, -1);
    }

    /**
     * Holds the last banned-user popup, so showBannedDialog can refuse to open another while it is
     * showing.
     */
    public BaseXpopup bannedPopup;

    /**
     * Returns early while a previous popup is still showing, so repeated calls never stack
     * dialogs. bannedEndDate must parse as a long unless punish type is "4", which is never parsed.
     * Otherwise a non-numeric value throws NumberFormatException.
     */
    public void showBannedDialog(Activity hostActivity, BannedRecord bannedRecord, boolean alertFollow) {
        if (bannedPopup != null && bannedPopup.isShow()) return;
        bannedPopup = new BaseXpopup(hostActivity);
        bannedPopup.setTitle("温馨提示");
        // alertFollow adds a cancel text and different confirm text. Without it, only a confirm
        // text is set.
        if (alertFollow) {
            String content;
            // Punish type "4" gets fixed text with no date. Any other type shows bannedEndDate,
            // parsed as a long and formatted by DateUtils.
            if (bannedRecord.getPunishType().equals("4")) {
                content = "对方违反平台相关规定，已被永久封禁，是否取消对TA的关注？";
            } else {
                String date = DateUtils.formatDateTime(Long.parseLong(bannedRecord.getBannedEndDate()));
                content = "对方违反平台相关规定，已被限制<br>登录至" + date + "\n是否取消对TA的关注？";
            }
            bannedPopup.setContent(content);
            bannedPopup.setCancelText("返回");
            bannedPopup.setConfirmText("取消关注");
        } else {
            String content;
            if (bannedRecord.getPunishType().equals("4")) {
                content = "对方违反平台相关规定，已被永久封禁！";
            } else {
                String date = DateUtils.formatDateTime(Long.parseLong(bannedRecord.getBannedEndDate()));
                content = "对方违反平台相关规定，已被限制<br>登录至" + date;
            }
            bannedPopup.setContent(content);
            bannedPopup.setConfirmText("确认");
        }
        // Captures the presenter's activity at show time. Both buttons finish this activity, not
        // hostActivity.
        Activity presenterActivity = this.activity;
        bannedPopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
                // Cancel closes the screen without sending any request.
                presenterActivity.finish();
            }

            @Override
            public void confirm() {
                if (alertFollow) {
                    // The activity closes only from the success callback. If the request fails,
                    // the screen stays open and the error is shown. presenterActivity must also be
                    // a LifecycleOwner, or this cast throws.
                    likeUser((LifecycleOwner) presenterActivity, Long.parseLong(bannedRecord.getUserId()), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            presenterActivity.finish();
                            return false;
                        }
                    });
                } else {
                    presenterActivity.finish();
                }
            }
        });
        // Neither an outside tap nor the back button dismisses this popup.
        new XPopup.Builder(hostActivity).navigationBarColor(Color.BLACK).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(bannedPopup).show();
        String userId = bannedRecord.getUserId();
        // Permanent ban, or ban ends more than a year from now: drop the conversation with that user
        if (bannedRecord.getPunishType().equals("4") || TimeUtils.getTimeSpan(DateUtils.formatDateTime(Long.parseLong(bannedRecord.getBannedEndDate())), TimeUtils.getNowString(), 1000 * 60 * 60 * 24) > 365) {
            // Event 126 with "c2c_<userId>" is posted on success and on error alike, so listeners
            // hear about it however the delete ends.
            ConversationManagerKit.getInstance().deleteConversationReverseMessageHistory("c2c_" + userId, new V2TIMValueCallback() {
                @Override
                public void onSuccess(Object o) {
                    EventBus.getDefault().post(new MessageEvent(126, "c2c_" + userId));
                }

                @Override
                public void onError(int i, String s) {
                    EventBus.getDefault().post(new MessageEvent(126, "c2c_" + userId));
                }
            });
        }
    }



    /**
     * Posts likeType 1 with tag 18, using the string "addLike" as the request tag instead of a
     * lifecycle owner. Success calls doLike and toasts resultInfo. Code 100 opens the unblock
     * dialog on mContext.
     */
    public void addLike(Context mContext, long targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 1);
        NetUtils.postApiResponse("addLike"
            , 18, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.doLike();
                ToastUtil.toastShortMessage(data.getResultInfo());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (errorCode == 1001) {
                    mvpView.showFailure(errorCode, errorMessage);
                } else if (errorCode == 100) {
                    showRemoveBlackListDialog(mContext, targetUserId);
                } else {
                    mvpView.showMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Blocks targetUserId on the server with likeType 4 and tag 18. Only after success is the id
     * added to the chat block list. On failure the local list is not touched.
     */
    public void addBlacklist(LifecycleOwner lifecycleImageLoader
        , long targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 4);
        NetUtils.postApiResponse(lifecycleImageLoader
            , 18, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.hideLoading4();
                C2CChatManagerKit.getInstance().addBlack(String.valueOf(targetUserId));
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (errorCode == 1001) {
                    mvpView.showFailure(errorCode, errorMessage);
                } else {
                    mvpView.showMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Removes the block with likeType 4 and tag 19. Success re-enables the hello action, shows a
     * toast and removes the id from the chat block list. Failure shows the error, then disables
     * the hello action.
     */
    public void deleteBlacklist(LifecycleOwner lifecycleImageLoader
        , long targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 4);
        NetUtils.postApiResponse(lifecycleImageLoader
            , 19, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.setSayHelloState(true);
                ToastUtil.toastShortMessage("已移出黑名单");
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(targetUserId));

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (errorCode == 1001) {
                    mvpView.showFailure(errorCode, errorMessage);
                } else {
                    mvpView.showMessage(errorMessage);
                }
                mvpView.setSayHelloState(false);
            }
        });
    }

    /**
     * Only one unblock dialog at a time. A second call while one is showing is ignored. context
     * must be a LifecycleOwner, because the confirm action casts it. Choosing "否" disables the hello
     * action.
     */
    public void showRemoveBlackListDialog(Context context, long targetUserId) {
        if (deleteDialog != null && deleteDialog.isShow()) {
            return;
        }

        // Each call replaces the field with a new dialog, so the isShow check above sees only the
        // latest one.
        deleteDialog = new DeleteDialog(context);
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        deleteDialog.setCancelTxt("否");
        deleteDialog.setSureTxt("是");
        // Confirm only starts deleteBlacklist; that request's callbacks then set the hello state.
        deleteDialog.setCallBack(() -> deleteBlacklist((LifecycleOwner) context, targetUserId));
        deleteDialog.setOnCancelCallBack(this::notifyCancelled);

        new XPopup.Builder(context)
            .navigationBarColor(Color.BLACK)
            .asCustom(deleteDialog)
            .show();
    }

    /**
     * Cancel handler, passed as a method reference, that disables the hello action on the view.
     */
    private void notifyCancelled() {
        mvpView.setSayHelloState(false);
    }

}
