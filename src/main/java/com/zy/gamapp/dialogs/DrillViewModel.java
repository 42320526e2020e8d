package com.zy.gamapp.dialogs;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.model.responseBean.DrillDataResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

/**
 * The current user's crystal-drill privilege (level, progress, gift discount and the level cards)
 * that the gift panel's drill strip shows. A failed request posts null: the strip stays as it is.
 */
public class DrillViewModel extends ViewModel {

    private final MutableLiveData<DrillDataResponse> drillData = new MutableLiveData<>();

    public LiveData<DrillDataResponse> getDrillData() {
        return drillData;
    }

    public void fetchDrillData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiData(this, 196, "crystalPrivilege", params, DrillDataResponse.class, new HttpCallback<DrillDataResponse>() {
            @Override
            public void onSuccess(DrillDataResponse response) {
                drillData.setValue(response.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                drillData.setValue(null);
            }
        });
    }
}
