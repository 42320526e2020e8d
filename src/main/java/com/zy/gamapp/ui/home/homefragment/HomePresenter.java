/*
 * Fetches the home page's data sets over the network and passes each result to the attached
 * HomeDataView through mvpView. Each load method builds its own request map, posts it through
 * NetUtils with a numeric request code, and handles the answer in an asynchronous HttpCallback.
 * refreshHomeData and onPageResume only run fixed groups of these loads. The banner load is the
 * one that keeps state between calls: the shared retryCount limits how many times a failed banner
 * request is sent again.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.HomeTopBean;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

public class HomePresenter extends BasePresenter<HomeDataView> {

    /**
     * Counts banner retries since the last successful banner response. Only onSuccess with a
     * non-null list resets it to 0, so once it reaches 3, later failures make no further retries
     * until a success resets it.
     */
    public int retryCount = 0;

    public void loadTopics(LifecycleOwner owner, double lat, double longitude) {
        ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("userId", UserInfo.getInstance().getUserId());
        arrayMap.put("latitude", lat);
        arrayMap.put("longitude", longitude);
        // Both failure paths pass null to showTopics, so the view gets the same null whether the
        // request failed in transport or on the server.
        NetUtils.postImData(owner, 89, "userInfo", arrayMap,
                TopicResponse.class, new HttpCallback<TopicResponse>() {
                    @Override
                    public void onSuccess(TopicResponse response) {
                        mvpView.showTopics(response.getResponseBean());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showTopics(null);
                    }

                    @Override
                    public void onServerFailure(int code, String msg) {
                        mvpView.showTopics(null);
                    }
                });
    }

    public void loadBanners(final LifecycleOwner owner) {
        ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("type", 102);
        // The cached callback shows banners right away but leaves retryCount unchanged; only a
        // fresh network response resets it.
        NetUtils.fetchHomeBannerCached(owner, 93, "appBanner", arrayMap,
                BannerResponse.class, new HttpCallback<BannerResponse>() {
                    @Override
                    public void onCacheSuccess(BannerResponse response) {
                        if (response.getResponseBean() != null && response.getResponseBean().getAppBannerList() != null) {
                            mvpView.showBanners(response.getResponseBean().getAppBannerList());
                        }
                    }

                    @Override
                    public void onSuccess(BannerResponse response) {
                        if (response.getResponseBean() != null && response.getResponseBean().getAppBannerList() != null) {
                            mvpView.showBanners(response.getResponseBean().getAppBannerList());
                            retryCount = 0;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Retries recursively: starting from 0, each failure raises the count to
                        // 1, 2 and then 3 and sends the request again, so one call makes at most
                        // four requests before giving up.
                        if (retryCount < 3) {
                            retryCount++;
                            loadBanners(owner);
                        }
                    }
                });
    }

    public void loadHomeTop(final LifecycleOwner owner) {
        ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("type", 1);
        // A failed request delivers nothing to the view, so the last list shown stays in place.
        NetUtils.postApiData(owner, 195, "requestParam",
                arrayMap, HomeTopBean.class, new HttpCallback<HomeTopBean>() {
                    @Override
                    public void onSuccess(HomeTopBean response) {
                        mvpView.showHomeTops(response.getResponseBean().getList());
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }


    /**
     * Event 86: the shortcut row, the tabs (rebuilt from the answer) and the fate card again.
     */
    public void refreshHomeData(LifecycleOwner owner) {
        loadHomeTop(owner);
        // Sends coordinates as 0.0, 0.0 here rather than a real location.
        loadTopics(owner, 0.0, 0.0);
        loadFateMatch(owner);
    }

    /**
     * Back on the home page: the fate card and the banners may have changed meanwhile.
     */
    public void onPageResume(LifecycleOwner owner) {
        loadFateMatch(owner);
        loadBanners(owner);
    }

    public void loadFateMatch(LifecycleOwner owner) {
        // Request code 57 sends no parameter map. Failures are dropped without notice, so the view
        // keeps the fate data it already had.
        NetUtils.fetchImData(owner, 57, FateMatchResponse.class, new HttpCallback<FateMatchResponse>() {
            @Override
            public void onSuccess(FateMatchResponse fateMatchResponse) {
                mvpView.showFateMatch(fateMatchResponse.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
