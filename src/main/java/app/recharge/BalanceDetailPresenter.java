/*
 * Requests one page of balance detail records for the current user and hands the reply to the
 * attached view. On success the requested page number is passed back alongside the records; on
 * failure the view shows the server message and leaves its loading state. The same view receives
 * both outcomes, so it must be attached before the reply arrives.
 */
package app.recharge;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.DetailRecordResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

public class BalanceDetailPresenter extends BasePresenter<BalanceDetailView> {

    public void fetchBalanceDetail(LifecycleOwner lifecycleOwner, int currentPage) {
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        // The type is fixed at 2 for every request; only the page varies.
        paraMap.put("type", 2);
        paraMap.put("currentPage", currentPage);
        paraMap.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiData(lifecycleOwner, 109, "balanceDetailQuery",
                paraMap, DetailRecordResponse.class, new HttpCallback<DetailRecordResponse>() {
            @Override
            public void onSuccess(DetailRecordResponse detailRecordResponse) {
                mvpView.showDetailRecords(detailRecordResponse.getResponseBean(), currentPage);
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.showMessage(resultInfo);
                mvpView.hideLoading();
            }
        });
    }
}
