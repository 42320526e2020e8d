package videolist;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.UserVideoListBean;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

/**
 * Presenter of the video user grid: pages of the video user list (im 134) and the home banners
 * (api 93 appBanner, type 102) of the grid's header.
 */
public class VideoListPresenter extends BasePresenter<VideoListView> {

    private static final int BANNER_TYPE_HOME = 102;

    private int currentPage = 1;

    /** The last page loaded; the details screen goes on paging from it. */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * A refresh asks for page 1, otherwise the page after the last one loaded.
     */
    public void loadVideoList(LifecycleOwner owner, boolean isRefresh) {
        int page = isRefresh ? 1 : currentPage + 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        NetUtils.postImData(owner, 134, "requestParam", map, UserVideoListBean.class, new HttpCallback<UserVideoListBean>() {
            @Override
            public void onSuccess(UserVideoListBean result) {
                if (mvpView == null) return;
                UserVideoListBean data = result == null ? null : result.getResponseBean();
                if (data != null) {
                    currentPage = page;
                }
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

    public void loadBanners(LifecycleOwner owner) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", BANNER_TYPE_HOME);
        NetUtils.postApiData(owner, 93, "appBanner", map, BannerResponse.class, new HttpCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse result) {
                if (mvpView == null || result == null || result.getResponseBean() == null
                        || result.getResponseBean().getAppBannerList() == null) {
                    return;
                }
                mvpView.onBannerLoaded(result.getResponseBean().getAppBannerList());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) mvpView.showMessage(msg);
            }
        });
    }
}
