/*
 * Fetches pages of the current user's own moments and deletes one of them, reporting to
 * MyDynamicView. Every request sends the logged-in user's id, and each callback skips its work
 * when no view is attached.
 */
package topic;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * My moments, ten a page (api 13 for myself), and deleting one of them (api 20).
 */
public class MyDynamicPresenter extends BasePresenter<MyDynamicView> {

    public void loadPage(LifecycleOwner owner, int page) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        // Both ids are the same user, which is what makes this list the user's own moments.
        params.put("targetUserId", UserInfo.getInstance().getUserId());
        params.put("currentPage", page);
        // Fixed at ten per page; the page number is whatever the view passes in.
        params.put("pageSize", 10);
        NetUtils.postApiData(owner, 13, "userMoment", params, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
            @Override
            public void onSuccess(CheckDynamicResponse result) {
                // A response without a bean is ignored: the view gets neither a list nor a
                // message.
                if (mvpView != null && result.getResponseBean() != null) {
                    mvpView.showMomentList(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    public void deleteMoment(LifecycleOwner owner, String momentId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", momentId);
        NetUtils.postApiResponse(owner, 20, "userMoment", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) {
                    // Success only shows a message; the list is not reloaded here, so removing the
                    // row is left to the view.
                    mvpView.showMessage("删除成功");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }
}
