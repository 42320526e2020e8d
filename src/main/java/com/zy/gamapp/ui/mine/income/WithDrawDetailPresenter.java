/*
 * Requests one page of the user's income records and forwards it to the records view together with
 * the page number that was asked for. The request is api 109 balanceDetailQuery with the page and
 * the logged-in user id.
 */
package com.zy.gamapp.ui.mine.income;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.DetailRecordResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

/**
 * Pages of the income records (balanceDetailQuery type 1; the coin records are type 2).
 */
public class WithDrawDetailPresenter extends BasePresenter<WithDrawDetailView> {

    public void loadData(LifecycleOwner lifecycleOwner, int page) {
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        paraMap.put("type", 1);
        paraMap.put("currentPage", page);
        paraMap.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiData(lifecycleOwner, 109, "balanceDetailQuery",
                paraMap, DetailRecordResponse.class, new HttpCallback<DetailRecordResponse>() {
            @Override
            public void onSuccess(DetailRecordResponse response) {
                // The page comes from the captured argument, not from the response, so each answer
                // is tagged with the page it was requested for.
                mvpView.showRecords(response.getResponseBean(), page);
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.showMessage(resultInfo);
                // The loading indicator is hidden on failure so a failed page request does not
                // leave it showing.
                mvpView.hideLoading();
            }
        });
    }
}
