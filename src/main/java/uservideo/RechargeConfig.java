package uservideo;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.UserVideoListBean;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * Presenter of the full-screen user video pager: pages of the video user list (im 134), going on
 * from the page the list screen had reached, and following a user (api 19 userLike).
 */
public class RechargeConfig extends BasePresenter<CallRecordAdapter> {

    private int currentPage = 1;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * A refresh asks for page 1, otherwise the page after the last one loaded. The coupon count
     * that comes with every page is passed on too; no page counts as a failed load.
     */
    public void loadVideos(LifecycleOwner owner, boolean isRefresh) {
        int page = isRefresh ? 1 : currentPage + 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        NetUtils.postImData(owner, 134, "requestParam", map, UserVideoListBean.class, new HttpCallback<UserVideoListBean>() {
            @Override
            public void onSuccess(UserVideoListBean result) {
                if (mvpView == null) return;
                UserVideoListBean data = result == null ? null : result.getResponseBean();
                if (data == null) {
                    mvpView.onLoadMoreComplete();
                    return;
                }
                currentPage = page;
                mvpView.onFreeNumChanged(data.getVideoCouponNum());
                mvpView.onVideoListLoaded(data, isRefresh);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView == null) return;
                mvpView.showMessage(msg);
                mvpView.onLoadMoreComplete();
            }
        });
    }

    public void follow(LifecycleOwner owner, String targetUserId, int position) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("targetUserId", targetUserId);
        map.put("likeType", 1);
        NetUtils.postApiResponse(owner, 19, "userLike", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) mvpView.onLikeSuccess(position);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) mvpView.showMessage(msg);
            }
        });
    }
}
