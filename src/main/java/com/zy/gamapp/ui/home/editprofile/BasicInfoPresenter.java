/*
 * Posts the basic-info map to "userBase" with request code 10 and reports the result to the
 * attached view. Both outcomes end in hideLoading, so a loading state shown before the call clears
 * either way.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class BasicInfoPresenter extends BasePresenter<UserBaseView> {
    public void saveBasicInfo(LifecycleOwner owner, ArrayMap<String, Object> map) {
        NetUtils.postApiData(owner, 10, "userBase", map,
                BaseResponse.class, new HttpCallback<BaseResponse>() {
                    @Override public void onFailure(int code, String msg) {
                        mvpView.showMessage(msg);
                        mvpView.hideLoading();
                    }

                    // Success carries no data the view needs, so only the saved signal is sent.
                    @Override public void onSuccess(BaseResponse baseResponse) {
                        mvpView.onUserBaseSaved();
                        mvpView.hideLoading();
                    }
                });
    }
}
