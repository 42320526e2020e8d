/*
 * Fetches the logged-in user's income page in one request and hands the result to the attached
 * income view. loadData posts the user id as api 110 userIncome, passing the lifecycle owner
 * through to NetUtils. On success the parsed response bean goes to showIncome; on failure the
 * server's result text goes to showMessage.
 */
package com.zy.gamapp.ui.mine.income;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.IncomeResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

/**
 * Loads the income page (api 110 userIncome): income balance, withdrawal minimum, weekly reward
 * tiers and banners.
 */
public class IncomePresenter extends BasePresenter<IncomeView> {

    public void loadData(LifecycleOwner lifecycleOwner) {
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        paraMap.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiData(lifecycleOwner, 110, "userIncome",
                paraMap, IncomeResponse.class, new HttpCallback<IncomeResponse>() {
            @Override
            public void onSuccess(IncomeResponse response) {
                mvpView.showIncome(response.getResponseBean());
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                // Only the message is shown here. The records presenter also hides the loading
                // indicator on failure, but this one does not.
                mvpView.showMessage(resultInfo);
            }
        });
    }
}
