/*
 * Fetches VIP data over the network and hands the outcome to the attached VipView. On success the
 * parsed response bean goes to onVipLoaded, and on failure the error text goes to showMessage.
 */
package app.vip;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.VipResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

/**
 * Vip Presenter
 */
public class VipPresenter extends BasePresenter<VipView> {

    /**
     * The request is tied to the given lifecycle owner and asks NetUtils to parse the reply as
     * VipResponse. The result arrives later through the callback, not as a return value.
     */
    public void loadVip(LifecycleOwner owner) {
        NetUtils.fetchApiData(owner, 98, VipResponse.class, new HttpCallback<VipResponse>() {

            @Override
            public void onSuccess(VipResponse response) {
                mvpView.onVipLoaded(response.getResponseBean());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Only the message reaches the view; errorCode is not used here.
                mvpView.showMessage(errorMsg);
            }

        });
    }

}
