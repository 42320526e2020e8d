/*
 * Fetches one page of the current user's visitor list through the userLike API and hands the
 * result or the error text to the attached view. setCurrentChat passes a chat's info on to the C2C
 * chat manager and ignores null.
 */
package app.visitor;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;

public class VisitorPresenter extends BasePresenter<VisitorListView> {
    /**
     * 分页加载访客列表
     */
    public void loadVisitors(LifecycleOwner owner, int page) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("likeType", 3);
        // The page number goes out exactly as the caller gives it, with no range check here.
        params.put("curPage", page);
        NetUtils.postApiData(owner, 17, "userLike", params, GetTargetUsersResponse.class, new HttpCallback<GetTargetUsersResponse>() {
            @Override
            public void onSuccess(GetTargetUsersResponse model) {
                // The view receives the inner response bean, not the wrapper object.
                mvpView.showUsers(model.getResponseBean());
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                mvpView.showMessage(errorMsg);
            }
        });

    }

    public void setCurrentChat(ChatInfo info) {
        // With null info the method returns early, so the manager's current chat stays as it was.
        if (info == null) {
            return;
        }
        C2CChatManagerKit.getInstance().setCurrentChatInfo(info);
    }
}
