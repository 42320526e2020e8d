/*
 * Requests the list of liked users and withdraws a like through NetUtils, handing over the owner,
 * and reports each outcome to the LikeView. Every callback checks mvpView first, because the view
 * may have detached before the answer arrives.
 */
package like;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * Loads the users I like (likeType 1, mutual ones only when eachLike) and takes a like back
 * (api 19).
 */
public class LikePresenter extends BasePresenter<LikeView> {

    public void loadLikes(LifecycleOwner owner, boolean eachLike, int page) {
        // The request always carries the current user's id and likeType 1. eachLike goes out as 1
        // or 0, and curPage as the given page.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("likeType", 1);
        params.put("eachLike", eachLike ? 1 : 0);
        params.put("curPage", page);
        NetUtils.postApiData(owner, 17, "userLike", params, GetTargetUsersResponse.class, new HttpCallback<GetTargetUsersResponse>() {
            @Override
            public void onSuccess(GetTargetUsersResponse model) {
                if (mvpView != null) {
                    mvpView.showUserList(model.getResponseBean());
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                // Only the failure path calls hideRefresh; a successful answer goes to
                // showUserList instead.
                if (mvpView != null) {
                    mvpView.hideRefresh();
                    mvpView.showMessage(errorMsg);
                }
            }
        });
    }

    public void cancelLike(LifecycleOwner owner, long targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        // targetUserId names the liked user to remove. The call goes to the same userLike wrapper
        // as loadLikes, but with api 19 and no paging.
        params.put("targetUserId", targetUserId);
        params.put("likeType", 1);
        NetUtils.postApiResponse(owner, 19, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mvpView != null) {
                    mvpView.onRemoveSuccess();
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                if (mvpView != null) {
                    // A failure reports onRemoveFailed first and then shows the server's message.
                    mvpView.onRemoveFailed();
                    mvpView.showMessage(errorMsg);
                }
            }
        });
    }
}
