package presenter;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.FlirtResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the message tab: its banners (appBanner of the tab's banner type), the users for
 * a quick greeting and clearing the call records.
 */
public class IncomeQuestionPresenter extends BasePresenter<HomeView> {

    /** The banner type last asked for, loaded again when the tab comes back. */
    private int bannerType = -1;

    public void loadBanners(LifecycleOwner owner, int type) {
        bannerType = type;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", type);
        NetUtils.postApiData(owner, 93, "appBanner", params, BannerResponse.class, new HttpCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse response) {
                if (mvpView != null && response.getResponseBean() != null) {
                    mvpView.onBannersLoaded(response.getResponseBean().getAppBannerList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /** Banners may change while the tab is away (activities start and end). */
    public void refreshOnResume(LifecycleOwner owner) {
        if (bannerType != -1) {
            loadBanners(owner, bannerType);
        }
    }

    public void getFlirtUsers(LifecycleOwner owner) {
        NetUtils.fetchChatData(owner, 55, FlirtResponse.class, new HttpCallback<FlirtResponse>() {
            @Override
            public void onSuccess(FlirtResponse response) {
                if (mvpView != null && response.getResponseBean() != null) {
                    mvpView.onFlirtMatched(response.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    /** Deletes all of my call records; the call-record list reloads on event 53. */
    public void clearCallRecords(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("all", 1);
        NetUtils.postApiData(owner, 23, "requestParam", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                EventBus.getDefault().postSticky(new MessageEvent(53));
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }
}
