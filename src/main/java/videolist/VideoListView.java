package videolist;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.UserVideoListBean;

import java.util.List;

/**
 * View contract of the video user grid (UserVideoListFragment): a page of users, the banners of
 * its header, and a page that failed to load.
 */
public interface VideoListView extends MvpView {

    void onVideoListLoaded(UserVideoListBean userVideoListBean, boolean isRefresh);

    void onBannerLoaded(List<BannerBean> bannerBeans);

    void onLoadMoreComplete();
}
