/*
 * Sends the two blacklist requests through NetUtils.postApiData, bound to the caller's
 * LifecycleOwner, and reports each reply to the attached BlacklistView. A page of users goes to
 * onBlacklistLoaded, a removal to onRemoveSuccess, and any failure's message to showMessage. Both
 * requests send the signed-in user's id and the same likeType, so loading and removing act on one
 * list.
 */
package blacklist;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** 黑名单：分页加载（api 17, likeType 4），移出黑名单（api 19） */
public class BlacklistPresenter extends BasePresenter<BlacklistView> {

    /**
     * Shared by both requests, so changing it moves both to another like list.
     */
    private static final int LIKE_TYPE_BLACKLIST = 4;

    public void loadBlacklist(LifecycleOwner owner, int page) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("likeType", LIKE_TYPE_BLACKLIST);
        // The page number comes from the caller. The presenter keeps no paging state, so the view
        // must track which page to ask for next.
        params.put("curPage", page);
        NetUtils.postApiData(owner, 17, "userLike", params, GetTargetUsersResponse.class, new HttpCallback<GetTargetUsersResponse>() {
            @Override
            public void onSuccess(GetTargetUsersResponse result) {
                mvpView.onBlacklistLoaded(result.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure reaches the view only as a message and onBlacklistLoaded is not
                // called, so the view has to end its own loading state.
                mvpView.showMessage(msg);
            }
        });
    }

    public void removeFromBlacklist(LifecycleOwner owner, long targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        // Identifies which blocked user to remove; the list itself is picked by likeType below.
        params.put("targetUserId", targetUserId);
        params.put("likeType", LIKE_TYPE_BLACKLIST);
        NetUtils.postApiData(owner, 19, "userLike", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                mvpView.onRemoveSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }
}
