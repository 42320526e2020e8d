/*
 * Requests the banner list from the server and hands it to the view, retrying after failures. Each
 * call posts a fresh request, and the shared retryCount limits retries across calls.
 */
package app.dynamic.mvp;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;

public class BannerPresenter extends BasePresenter<BannerView2> {
    /**
     * Shared by every loadBanners call and reset only after a successful response that carries a
     * list, so the limit counts failures since the last such success.
     */
    public int retryCount = 0;
    
    public void loadBanners(LifecycleOwner lifecycleOwner) {
        ArrayMap<Object, Object> bannerParams = new ArrayMap<>();
        bannerParams.put("type", 8);
        NetUtils.postApiData(lifecycleOwner, 93,"appBanner", bannerParams, BannerResponse.class, new HttpCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse response) {
                if(response.getResponseBean() != null) {
                    if(response.getResponseBean().getAppBannerList() != null) {
                        // A response with no bean or no list is ignored: nothing is shown and the
                        // counter is not reset.
                        mvpView.showBanners(response.getResponseBean().getAppBannerList());

                        retryCount = 0;
                    }
                }
                
            }

            @Override
            public void onFailure(int code, String msg) {
                // retry a few times before giving up
                if(retryCount < 3) {
                    // Trace from 0: the first three failures raise the count to 1, 2 and 3 and
                    // each issues a new request; the fourth failure sees 3 and stops.
                    retryCount++;
                    loadBanners(lifecycleOwner);
                }
            }
        });
    }
}
