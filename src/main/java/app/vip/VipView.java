/*
 * Receives the VIP response once VipPresenter has loaded it.
 */
package app.vip;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.VipResponse;

public interface VipView extends MvpView {

    void onVipLoaded(VipResponse result);

}
