/*
 * View contract for the live list screen; LivePresenter calls each of its three methods from a
 * request's success callback.
 */
package app.live;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;

import java.util.List;

public interface LiveView extends MvpView {

    void showLiveRooms(LiveRoomResponse response);

    void showBanners(List<BannerBean> bannerBeans);

    void showLikeLivers(List<LiveRoomResponse.LikeLiver> likeList);
}
