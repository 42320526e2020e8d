/*
 * Sends the signed-in user's actions toward another user (like, unblock, greeting) and loads that
 * user's detail and paged moments through NetUtils, reporting each result to the bound
 * ProfileView. Every request carries the current user's id from UserInfo plus the target id.
 * Greetings and the like with block check share one branch: server code 100 opens a yes/no prompt
 * whose yes calls deleteBlacklist, whose outcome returns through setLiked. The Context given to
 * those methods is cast to LifecycleOwner, both for the request and for the later unblock.
 */
package app.user.relation;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.HashMap;
import java.util.Map;

public class UserRelationPresenter extends BasePresenter<ProfileView> {
    /**
     * Cleared when a greeting request starts and set back to true in either callback, so
     * sendSayHello drops calls made while one is in flight.
     */
    public boolean sayHelloAllowed = true;
    /**
     * Last unblock prompt built; kept so showRemoveBlackListDialog can skip opening a second one
     * while this one is still showing.
     */
    public DeleteDialog blackListDialog;

    /**
     * Posts a like (likeType 1) under request code 19. Failure code 1001 goes to showFailure with
     * its code, any other failure only shows the message; success calls onLikeSuccess and toasts
     * the server's result text. Code 100 gets no unblock prompt here, unlike likeWithBlockCheck.
     */
    public void likeUser(LifecycleOwner code, String targetUserId) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("userId", UserInfo.getInstance().getUserId());
        p.put("targetUserId", targetUserId);
        p.put("likeType", 1);
        NetUtils.postApiResponse(code, 19, "userLike", p, new HttpCallback<BaseResponse>() {
            @Override
            public void onFailure(int t, String info) {
                if (t == 1001) {
                    mvpView.showFailure(t, info);
                } else {
                    mvpView.showMessage(info);
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.onLikeSuccess();
                ToastUtil.toastShortMessage(data.getResultInfo());
            }
        });

    }
    /**
     * Fetches the target's profile with the same userLike name as the like calls but request code
     * 137 and no likeType, parsing into UserDetailResponse and handing its inner response bean to
     * showUserDetail.
     */
    public void loadUserDetail(LifecycleOwner owner,String targetUserId){
        ArrayMap<String,Object> rb=new ArrayMap<>();
        rb.put("userId",UserInfo.getInstance().getUserId());
        rb.put("targetUserId",targetUserId);
        NetUtils.postApiData(owner, 137, "userLike", rb, UserDetailResponse.class,new HttpCallback<UserDetailResponse>() {
            @Override
            public void onServerFailure(int code, String errorMessage) {
                // Keeps the base handling of server errors, then reports the message through
                // onError just as onFailure does.
                super.onServerFailure(code, errorMessage);
                mvpView.onError(errorMessage);
            }

            @Override
            public void onSuccess(UserDetailResponse resData) {
                mvpView.showUserDetail(resData.getResponseBean());
            }

            @Override
            public void onFailure(int code, String info) {
                mvpView.onError(info);
            }
        });
    }
    /**
     * Removes the target from the blacklist with likeType 4 under request code 19. The outcome is
     * reported through setLiked: true on success, false on failure together with the error
     * message.
     */
    public void deleteBlacklist(LifecycleOwner owner, long targetUserId) {
        ArrayMap<String, Object> rb = new ArrayMap<>();
        rb.put("userId", UserInfo.getInstance().getUserId());
        rb.put("targetUserId", targetUserId);
        rb.put("likeType", 4);
        NetUtils.postApiResponse(owner, 19, "userLike", rb, new HttpCallback<BaseResponse>() {
            @Override
            public void onFailure(int code, String errorMessage) {
                mvpView.showMessage(errorMessage);
                mvpView.setLiked(false);
            }

            @Override
            public void onSuccess(BaseResponse resData) {
                mvpView.setLiked(true);
                // Also drops the target from the chat kit's local blacklist, keyed by the id as a
                // string, only after the server accepted the removal.
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(targetUserId));
            }
        });
    }
    /**
     * Requests one page of the target's moments under request code 13; page is sent as currentPage
     * unchanged, so the caller decides the numbering. A failure only shows the message and never
     * calls showDynamicList.
     */
    public void loadDynamics(LifecycleOwner owner, int page, String targetUserId) {
        ArrayMap<String, Object> rb = new ArrayMap<>();
        rb.put("userId", UserInfo.getInstance().getUserId());
        rb.put("currentPage", page);
        rb.put("targetUserId", targetUserId);
        NetUtils.postApiData(owner, 13, "userMoment", rb, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
            @Override
            public void onSuccess(CheckDynamicResponse data) {
                mvpView.showDynamicList(data.getResponseBean());
            }

            @Override
            public void onFailure(int code, String info) {
                mvpView.showMessage(info);
            }
        });
    }

    /**
     * context must also be a LifecycleOwner; it is reused for the unblock prompt on code 100. A
     * sayHello of 1 posts event 74 with the target id; any other value opens chat with a text
     * greeting.
     */
    public void sendSayHello(Context context, String targetUserId, int sayHello) {
        // 请求返回前不再重复发送
        if (!sayHelloAllowed) {
            return;
        }
        // Both callbacks restore it: success before branching, failure right after getDataFail.
        sayHelloAllowed = false;
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("formUserId", UserInfo.getInstance().getUserId());
        p.put("toUserId", targetUserId);
        p.put("isSayHello", sayHello);
        NetUtils.postChatResponse((LifecycleOwner) context, 3, "sendIM", p, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                sayHelloAllowed = true;
                // The toast text is picked by UserInfo.isMan(); event 74 carries a map with the
                // single key targetId, e.g. target "42" gives {targetId: "42"}.
                if (sayHello == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("targetId", targetUserId);
                    EventBus.getDefault().post(new MessageEvent(74, map));
                    ToastUtil.toastShortMessage(UserInfo.getInstance().isMan() ? "已搭讪" : "已心动");
                } else {
                    // 文字打招呼
                    sendHiMessage(targetUserId);
                }
            }

            @Override
            public void onFailure(int code, String info) {
                // Runs for every failure code, including 1001, which gets nothing else from this
                // handler.
                mvpView.getDataFail();
                sayHelloAllowed = true;
                if (code != 1001) {
                    // Code 11 still opens the chat with a text greeting, the same result as a
                    // successful greeting whose sayHello is not 1.
                    if (code == 11) {
                        sendHiMessage(targetUserId);
                    } else if (code == 9) {
                        mvpView.moneyNotEnough();
                    } else if (code == 102001) {
                        mvpView.showNoFreeDialog(info);
                    } else if (code == 100) {
                        // The string id is turned into a long because the unblock prompt and
                        // deleteBlacklist take the target as a long.
                        showRemoveBlackListDialog(context, TimeFormatUtils.parseLong(targetUserId));
                    } else {
                        ToastUtil.toastShortMessage(info);
                    }
                }
            }
        });
    }

    /**
     * Same like request as likeUser but under request code 18 and with a blacklist branch: code
     * 100 opens the unblock prompt for the target. Success calls doLike rather than onLikeSuccess,
     * then toasts the server's result text.
     */
    public void likeWithBlockCheck(Context context, String targetUserId) {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("userId", UserInfo.getInstance().getUserId());
        p.put("targetUserId", targetUserId);
        p.put("likeType", 1);

        NetUtils.postApiResponse((LifecycleOwner) context, 18, "userLike", p, new HttpCallback<BaseResponse>() {
            @Override
            public void onFailure(int t, String info) {
                if (t == 1001) {
                    mvpView.showFailure(t, info);
                } else if (t == 100) {
                    showRemoveBlackListDialog(context, TimeFormatUtils.parseLong(targetUserId));
                } else {
                    mvpView.showMessage(info);
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.doLike();
                ToastUtil.toastShortMessage(data.getResultInfo());
            }
        });
    }

    /**
     * Opens the chat screen with the target, handing it a freshly built text message. The first
     * entry of ActivityUtils' activity list launches it; if that list is null or empty nothing
     * opens and the greeting is dropped without notice.
     */
    public final void sendHiMessage(String targetUserId) {
        MessageInfo messageInfo = MessageInfoUtil.buildDynamicTextMessage();
        if (ActivityUtils.getActivityList() != null && !ActivityUtils.getActivityList().isEmpty()) {
            ChatActivity.startChatWithMessage(ActivityUtils.getActivityList().get(0),
                    1, targetUserId, messageInfo);
        }
    }

    /**
     * Shows a yes/no prompt asking whether to take the target off the blacklist. If the previous
     * prompt is still on screen the call returns without building another, so several code-100
     * replies in a row show only one prompt.
     */
    public void showRemoveBlackListDialog(Context context, long targetUserId) {
        if (blackListDialog != null && blackListDialog.isShow()) {
            return;
        }
        blackListDialog = new DeleteDialog(context);
        blackListDialog.setTitle("温馨提示");
        blackListDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        blackListDialog.setCancelTxt("否");
        blackListDialog.setSureTxt("是");
        // Choosing yes unblocks through deleteBlacklist, which needs context to be a LifecycleOwner.
        // Choosing no reports not liked.
        blackListDialog.setCallBack(() -> deleteBlacklist((LifecycleOwner) context, targetUserId));
        blackListDialog.setOnCancelCallBack(this::onDialogCancel);

        // XPopup presents the dialog with a black navigation bar; the dialog stays stored in
        // blackListDialog for the isShow check on the next call.
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(blackListDialog)
                .show();
    }

    /**
     * No unblock request is sent on this path, so the server-side blacklist is left as it was.
     */
    private void onDialogCancel() {
        mvpView.setLiked(false);
    }
}
