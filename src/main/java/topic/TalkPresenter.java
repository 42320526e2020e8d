/*
 * Presenter for the publish screen that fills in the city, loads topic tags and submits a new
 * moment, reporting each result to the attached TalkView through mvpView. The city comes from a
 * reverse-geocoded location fix delivered through a LocationManager listener, falling back to an
 * IP location JSON cached in SPUtils. Network calls go through NetUtils with a lifecycle owner and
 * HttpCallback handlers.
 */
package topic;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.manager.LocationManager;
import com.zy.gamapp.model.responseBean.LocationResponse;
import com.zy.gamapp.model.responseBean.TalkTagResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.AppLogger;

/**
 * 发布动态页面的Presenter
 */
public class TalkPresenter extends BasePresenter<TalkView> {

    /**
     * 获取缓存的 IP 城市并显示
     */
    public void loadCityFromCache() {
        // An absent key yields an empty string, so parsing is skipped and the city stays empty.
        String ipLocationJson = SPUtils.getInstance().getString("sp_ip_location");
        String ipCity = "";
        try {
            if (!TextUtils.isEmpty(ipLocationJson)) {
                // A parse error, or a null anywhere in the result, ad_info, city chain, throws
                // into the catch below and leaves ipCity empty.
                ipCity = GsonUtils.fromJson(ipLocationJson, LocationResponse.class)
                        .getResult().getAd_info().getCity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every path, so the view always receives a city, possibly an empty string.
        mvpView.showCity(ipCity);
    }

    /**
     * 通过注册 LocationListener 回调，再 startLocating()
     */
    public void locateCity() {
        // 先添加 Listener，再调用 startLocating()
        LocationManager.getInstance(App.getContext()).addListener(new LocationManager.LocationListener() {
            // Receives each coordinate pair that LocationManager reports to this listener.
            @Override
            public void onLocation(double latitude, double longitude) {
                // 拿到经纬度后逆地理编码
                String city = LocationManager.reverseGeocode(latitude, longitude);
                // TextUtils.isEmpty treats both null and an empty string as a failed geocode.
                if (TextUtils.isEmpty(city)) {
                    // 若逆地理失败，则 fallback 到 IP 城市
                    loadCityFromCache();
                } else {
                    mvpView.showCity(city);
                }
            }
        });
        // 真正发起定位
        LocationManager.getInstance(App.getContext()).startLocating();
    }

    public void publishMoment(LifecycleOwner lifecycleOwner, ArrayMap<String, Object> stringObjectArrayMap) {
        // Writes into the caller's own map, overwriting any existing original entry before the
        // request is sent.
        stringObjectArrayMap.put("original", true);
        // The response is parsed as a plain BaseResponse; only its data is used, for logging.
        NetUtils.postApiResponse(lifecycleOwner, 11, "userMoment", stringObjectArrayMap, new HttpCallback<BaseResponse>() {
            @Override
            public void onFailure(int code, String error) {
                AppLogger.logInfo("\u53d1\u5e03\u52a8\u6001\u5931\u8d25\uff0cerror\uff1a" + error);
                // Loading is hidden before the error text is passed to the view.
                mvpView.hideLoading();
                mvpView.onError(error);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                // Success logs the returned data, hides loading, then notifies the view.
                AppLogger.logInfo("\u53d1\u5e03\u52a8\u6001\u6210\u529f\uff0cdata\uff1a" + data.getData());
                mvpView.hideLoading();
                mvpView.onPublishSuccess();
            }

            @Override
            public void onServerFailure(int code, String message) {
                // Server-side failures get only the default HttpCallback handling.
                super.onServerFailure(code, message);
            }
        });
    }

    public void loadTalkTags(LifecycleOwner lifecycleOwner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Requests a single page: page 1 with up to 20 rows, so tags beyond that are not fetched.
        params.put("page", 1);
        params.put("rows", 20);
        NetUtils.postApiData(lifecycleOwner, 117, "topic",
                params, TalkTagResponse.class, new HttpCallback<TalkTagResponse>() {
                    @Override
                    public void onSuccess(TalkTagResponse talkTagResponse) {
                        // The view receives the unwrapped response bean, not the wrapper.
                        mvpView.showTalkTags(talkTagResponse.getResponseBean());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the message reaches the view; the code is ignored.
                        mvpView.showMessage(msg);
                    }
                });
    }
}
