/*
 * Runs the requests of the "who likes me" screen and reports them to WhoLikeView. Listing the
 * likers uses api 17. Liking and unliking go through one shared request that differs only in
 * request id and in the callback it reports to. The row position is carried through to that
 * callback so the view can update that single row.
 */
package wholike;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * Loads the users who like me (likeType 2, mutual ones only when eachLike) and likes or unlikes
 * one of them back (likeType 1 on api 18 / 19).
 */
public class WhoLikePresenter extends BasePresenter<WhoLikeView> {

    /**
     * Posts one page of likers; page is sent as curPage unchanged, so the caller keeps track of
     * paging.
     */
    public void loadUsers(LifecycleOwner owner, boolean eachLike, int page) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("likeType", 2);
        // The flag is sent as 1 or 0, because the server takes an integer here rather than a
        // boolean.
        params.put("eachLike", eachLike ? 1 : 0);
        params.put("curPage", page);
        NetUtils.postApiData(owner, 17, "userLike", params, GetTargetUsersResponse.class, new HttpCallback<GetTargetUsersResponse>() {
            @Override
            public void onSuccess(GetTargetUsersResponse model) {
                // The presenter drops replies that arrive after the view has been detached, when
                // mvpView is null; the same guard appears in every callback.
                if (mvpView != null) {
                    mvpView.onUsersLoaded(model.getResponseBean());
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                if (mvpView != null) {
                    mvpView.showMessage(errorMsg);
                }
            }
        });
    }

    /**
     * Both methods send likeType 1, meaning a like from me to targetUserId. Only the request id
     * differs: 18 to add, 19 to remove.
     */
    public void addLike(LifecycleOwner owner, long targetUserId, int position) {
        relate(owner, 18, targetUserId, position, true);
    }

    public void cancelLike(LifecycleOwner owner, long targetUserId, int position) {
        relate(owner, 19, targetUserId, position, false);
    }

    /**
     * The like flag only picks which view callback fires on success. The request body is the same
     * for both directions, since the request id alone tells the server what to do.
     */
    private void relate(LifecycleOwner owner, int requestId, long targetUserId, int position, boolean like) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 1);
        // postApiResponse is used because no data body is read back; success itself is the result.
        NetUtils.postApiResponse(owner, requestId, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mvpView == null) {
                    return;
                }
                // The position passed in is handed back untouched. If the list changes while the
                // request is in flight, the index may point at a different row.
                if (like) {
                    mvpView.onLikeResult(position);
                } else {
                    mvpView.onUnlikeResult(position);
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                if (mvpView != null) {
                    mvpView.showMessage(errorMsg);
                }
            }
        });
    }
}
