/*
 * Screen callbacks for recharge: showing the list, reloading recharge info, showing a parsed
 * payment result with its type, and showing a list-load error.
 */
package app.recharge;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public interface RechargeView extends MvpView {
    void showRechargeList(RechargeResponse rechargeResponse);

    void reloadRechargeInfo();

    void showPayResult(BaseResponse baseResponse, int rechargeType);

    void showRechargeError();
}
