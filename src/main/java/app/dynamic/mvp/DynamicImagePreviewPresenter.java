/*
 * Both requests carry the current user's id and go through NetUtils with the caller's owner:
 * loadMoments sends currentPage, and likeUser sends likeType 1. Replies go to the attached view,
 * and any failure shows the server's text through showMessage.
 */
package app.dynamic.mvp;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * Loads one user's moments page by page (each call asks for the next page) and likes the user.
 */
public class DynamicImagePreviewPresenter extends BasePresenter<DynamicImagePreviewView> {
    /** The page the next loadMoments asks for; it moves on after each page that arrives. */
    public int currentPage = 1;

    public void loadMoments(LifecycleOwner owner, String targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("currentPage", currentPage);
        params.put("targetUserId", targetUserId);
        NetUtils.postApiData(owner, 13, "userMoment", params, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
            @Override
            public void onSuccess(CheckDynamicResponse data) {
                // The first-page flag is read before the counter moves. On the first call, page 1
                // arrives with isClearAll true and currentPage becomes 2, so the next call asks
                // for page 2 with false. A failure leaves currentPage unchanged, so the same page
                // is asked for again; setting it back to 1 starts over.
                mvpView.onMomentsLoaded(currentPage == 1, data.getResponseBean());
                currentPage++;
            }

            @Override
            public void onFailure(int code, String info) {
                mvpView.showMessage(info);
            }
        });
    }

    public void likeUser(LifecycleOwner owner, String targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 1);
        NetUtils.postApiResponse(owner, 18, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mvpView.onLikeSuccess(targetUserId);
            }

            @Override
            public void onFailure(int code, String info) {
                mvpView.showMessage(info);
            }
        });
    }
}
