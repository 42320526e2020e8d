/*
 * Every request builds an ArrayMap of parameters, most of them through momentParams, posts it with
 * NetUtils and answers in its callback. Results that change the screen go to the attached view,
 * and those callbacks check mvpView for null first. Follow, unblock and a successful greeting end
 * in toasts, and the view count ends only in the log. Only getVideoDetails wraps its request in
 * the loading indicator.
 */
package app.dynamic.mvp;

import android.content.Context;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One moment seen on its own (video details, photo viewer): the moment and whether I blocked its
 * author (api 301), liking / unliking it (api 15), counting the view (api 305), following (api
 * 132) and greeting its author (chat 3), and unblocking the author (api 19).
 */
public class VideoDetailsPresenter extends BasePresenter<VideoDetailsView> {

    /**
     * A new map is built on each call, so like can add its own key without touching the parameters
     * of any other request.
     */
    private static ArrayMap<String, Object> momentParams(String momentId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", momentId);
        return params;
    }

    public void getVideoDetails(LifecycleOwner owner, String momentId, String userId) {
        // The indicator is shown before the request and hidden in both callbacks, so each load
        // that starts it also ends it.
        if (mvpView != null) {
            mvpView.showLoading3();
        }
        NetUtils.postApiData(owner, 301, "userMoment", momentParams(momentId), VideoDetailsResponse.class, new HttpCallback<VideoDetailsResponse>() {
            @Override
            public void onSuccess(VideoDetailsResponse result) {
                if (mvpView != null) {
                    mvpView.hideLoading3();
                    // The view receives the unwrapped moment bean, not the whole response.
                    mvpView.showVideoDetails(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.hideLoading3();
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void reportMomentView(LifecycleOwner owner, MomentData moment) {
        // Either outcome is only logged with the moment id; nothing is retried or shown to the
        // user.
        NetUtils.postApiResponse(owner, 305, "userMoment", momentParams(moment.getMomentId()), new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                LogUtils.d("moment view counted: " + moment.getMomentId());
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.w("moment view not counted: " + moment.getMomentId() + " " + msg);
            }
        });
    }

    /**
     * Both entry points funnel into like, and the two differ only in the like flag they send.
     */
    public void likeDynamic(Context context, MomentData moment) {
        like(moment.getMomentId(), true);
    }

    public void unLikeDynamic(String momentId, String userId) {
        like(momentId, false);
    }

    private void like(String momentId, boolean like) {
        ArrayMap<String, Object> params = momentParams(momentId);
        // The flag goes to the server as 1 for like and 0 for unlike.
        params.put("like", like ? 1 : 0);
        NetUtils.postApiResponse(null, 15, "userMoment", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView == null) {
                    return;
                }
                // The success callback that matches the flag runs first, and then the count is
                // refreshed from the reply.
                if (like) {
                    mvpView.likeDynamicSuccess();
                } else {
                    mvpView.unLikeDynamicSuccess();
                }
                try {
                    // The reply's data is parsed as a JSON string: for example, {"likeNum":12}
                    // gives updateLikeCount(12). If it can't be parsed or lacks likeNum, the error
                    // message replaces the count update, though the like or unlike callback above
                    // has already run.
                    mvpView.updateLikeCount(new JSONObject(result.getData()).getInt("likeNum"));
                } catch (JSONException e) {
                    mvpView.showMessage("点赞数获取失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    // Failures here use showErrorMessage, unlike getVideoDetails, which uses
                    // showMessage.
                    mvpView.showErrorMessage(msg);
                }
            }
        });
    }

    public void followUser(Context context, String targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 1);
        // The context serves as the owner only when it is a LifecycleOwner; otherwise null is
        // passed. Both outcomes end in toasts and never reach the view.
        NetUtils.postApiResponse(context instanceof LifecycleOwner ? context : null, 132, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                ToastUtil.toastShortMessage("关注成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /** The one-to-one chat with the author. */
    public ChatInfo getCurrentChatInfo(String userId) {
        // The chat info is built locally, with no request: a one-to-one conversation whose id is
        // the author's user id.
        ChatInfo info = new ChatInfo();
        info.setType(ChatInfo.TYPE_C2C);
        info.setId(userId);
        return info;
    }

    /** A greeting (isSayHello 1) or a text hello (2) to the author; code 9 means too few coins. */
    public void sayHello(Context context, String targetUserId, int sayHello) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", targetUserId);
        params.put("isSayHello", sayHello);
        NetUtils.postChatResponse(context instanceof LifecycleOwner ? (LifecycleOwner) context : null, 3, "sendIM", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The confirmation wording depends on whether the current user is a man.
                ToastUtil.toastShortMessage(UserInfo.getInstance().isMan() ? "已搭讪" : "已心动");
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView == null) {
                    return;
                }
                // Any other failure code shows the server's message, and with no view attached the
                // failure is dropped.
                if (code == 9) {
                    mvpView.moneyNotEnough();
                } else {
                    mvpView.showErrorMessage(msg);
                }
            }
        });
    }

    /** The author is on my blacklist: asks, then takes them off it (likeType 4). */
    public void showRemoveBlackListDialog(Context context, long targetUserId) {
        BaseXpopup popup = new BaseXpopup(context);
        popup.setTitle("");
        popup.setContent("你已将对方拉黑，是否解除拉黑？");
        popup.setCancelText("取消");
        popup.setConfirmText("解除");
        popup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void confirm() {
                // Unblocking happens only on confirm. The request carries the current user, the
                // target and likeType 4, with no owner, and its outcome is shown as a toast.
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("userId", UserInfo.getInstance().getUserId());
                params.put("targetUserId", targetUserId);
                params.put("likeType", 4);
                NetUtils.postApiResponse(null, 19, "userLike", params, new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        ToastUtil.toastShortMessage("已解除拉黑");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }
                });
            }

            @Override
            public void cancel() {
            }
        });
        // The popup is shown through XPopup only after its texts and listener are set.
        new XPopup.Builder(context).asCustom(popup).show();
    }
}
