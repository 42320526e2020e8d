package mvp;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.model.responseBean.ConversationResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the conversation list (NewConversationFragment): which peers of the shown one-to-one
 * rows are online (chat 107), the user's call settings for the fees tip (the mine info, api 8),
 * pinning a row, and the page's banners and gift-bag offer as ConversationsPagePresenter loads them.
 */
public class ConversationPresenter extends ConversationsPagePresenter {

    /** First load of the list page: online peers and the call settings. */
    public void initData(LifecycleOwner owner) {
        refreshData(owner);
        loadUserInfo(owner);
    }

    /** Asks which peers of the shown one-to-one rows are online; the view marks their rows. */
    public void refreshData(LifecycleOwner owner) {
        List<String> userIds = new ArrayList<>();
        for (ConversationInfo info : ConversationManagerKit.getInstance().getUiShowConversationList()) {
            String userId = info.getUserId();
            if (!info.isGroup() && !TextUtils.isEmpty(userId) && !userId.contains("-") && !userIds.contains(userId)) {
                userIds.add(userId);
            }
        }
        if (userIds.isEmpty()) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userIdList", userIds);
        NetUtils.postChatData(owner, 107, "onlineUser", params, ConversationResponse.class, new HttpCallback<ConversationResponse>() {
            @Override
            public void onSuccess(ConversationResponse response) {
                if (mvpView != null && response.getResponseBean() != null) {
                    mvpView.refreshListItem(response.getResponseBean().getUserIdList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /** The user's info; its callSetting tells the view which calls are turned off. */
    public void loadUserInfo(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiResponse(owner, 8, "userBase", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mvpView != null && response.getData() != null) {
                    mvpView.refreshFeesUI(response.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /** After a payment or a settings change: the user's info again (event 145). */
    public void refreshMoney(LifecycleOwner owner) {
        loadUserInfo(owner);
    }

    public void loadAppBanners(LifecycleOwner owner) {
        loadBannerList(owner);
    }

    public void loadRechargeInfo(LifecycleOwner owner) {
        loadPageConfig(owner);
    }

    /** Pins the row, or unpins a pinned one, and has the list reloaded (event 20). */
    public void topConversation(Activity activity, ConversationInfo info) {
        boolean pin = !info.isTop();
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), pin, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                info.setTop(pin);
                EventBus.getDefault().post(new MessageEvent(20));
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    /**
     * Sets the row of userId online (status 1) or offline (status 2) and returns its index in
     * rows, or -1 when no row has that user.
     */
    public int updateOnlineStatus(String userId, boolean online, List<ConversationInfo> rows) {
        if (rows == null) {
            return -1;
        }
        for (int i = 0; i < rows.size(); i++) {
            ConversationInfo info = rows.get(i);
            if (userId.equals(info.getUserId())) {
                info.setStatusType(online ? 1 : 2);
                if (!online) {
                    info.setLogoutTime(0);
                }
                return i;
            }
        }
        return -1;
    }
}
