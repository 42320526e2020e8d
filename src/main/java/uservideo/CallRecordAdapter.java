package uservideo;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.UserVideoListBean;

/**
 * View contract of the full-screen user video pager (UserVideoDetailsActivity): pages of users,
 * a follow that went through, the free-call coupon count, and a page that failed to load.
 */
public interface CallRecordAdapter extends MvpView {

    void onVideoListLoaded(UserVideoListBean data, boolean isRefresh);

    void onLikeSuccess(int position);

    void onFreeNumChanged(int num);

    void onLoadMoreComplete();
}
