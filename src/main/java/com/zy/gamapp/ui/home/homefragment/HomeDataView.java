/*
 * Declares the callbacks a home screen view implements to receive topics, top entries, fate-match
 * data and banners. As an MvpView, it is the target that a presenter pushes its results into.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.HomeTop;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;

import java.util.ArrayList;
import java.util.List;

public interface HomeDataView  extends MvpView {
    void showTopics(TopicResponse topicResponse);

    void showHomeTops(ArrayList<HomeTop> homeTopList);

    void showFateMatch(FateMatchResponse fateMatchResponse);

    void showBanners(List<BannerBean> bannerResponse);
}
