/*
 * Loads the data for the live list screen through three independent POST requests and pushes each
 * result into the attached LiveView. requestLiveRooms fetches liked streamers for scene LIVE, and
 * requestLiveList pages through rooms ten at a time. requestBanners loads banner type 23 and
 * retries on failure. The retry counter is the only state kept across calls. Room failures show
 * the server message, while banner failures retry silently.
 */
package app.live;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.utils.PointReporter;

public class LivePresenter extends BasePresenter<LiveView> {
    /**
     * Counts consecutive banner failures. It is reset to 0 only when a response carries a non-null
     * banner list.
     */
    public int retryCount;

    public void requestLiveRooms(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("scene", "LIVE");

        NetUtils.postEmptyTyped(owner, 65, "liveReq", params, LiveRoomResponse.class, new HttpCallback<LiveRoomResponse>() {
            @Override
            public void onSuccess(LiveRoomResponse responseStat) {
                // A response without a bean leaves the view untouched and shows no message.
                if (responseStat.getResponseBean() != null) {
                    mvpView.showLikeLivers(responseStat.getResponseBean().getUserLikeList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }

    public void requestBanners(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", 23);

        NetUtils.postApiData(owner, 93, "appBanner", params, BannerResponse.class, new HttpCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse responseStat) {
                // An empty but non-null list is still shown and still resets the counter.
                if (responseStat.getResponseBean() != null && responseStat.getResponseBean().getAppBannerList() != null) {
                    mvpView.showBanners(responseStat.getResponseBean().getAppBannerList());
                    retryCount = 0;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                //失败重试3次
                if (retryCount < 3) {
                    // Failures at counts 0, 1 and 2 each trigger a retry, so one call sends at
                    // most four requests. After that the counter stays at 3, so later calls get no
                    // retries until a success resets it.
                    retryCount++;
                    requestBanners(owner);
                }
            }
        });
    }


    public void requestLiveList(LifecycleOwner owner, final int page) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curPage", page);
        // Fixed page size of 10 rows per request; the caller supplies only the page number.
        params.put("pageSize", 10);

        NetUtils.postEmptyTyped(owner, 3, "liveReq", params, LiveRoomResponse.class, new HttpCallback<LiveRoomResponse>() {
            @Override
            public void onSuccess(LiveRoomResponse responseStat) {
                // The bean is passed on without a null check, so the view must cope with a null
                // response.
                mvpView.showLiveRooms(responseStat.getResponseBean());
                // Page 1 is reported as a fresh fetch, and any other page number as a load-more
                // event.
                if (page == 1) {
                    PointReporter.INSTANCE.recordEvent("fun_live_fetch");
                } else {
                    PointReporter.INSTANCE.recordEvent("fun_live_more_fetch");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }
}
