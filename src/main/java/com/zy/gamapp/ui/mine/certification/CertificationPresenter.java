/*
 * Fetches the logged-in user's authentication records from the server and hands them to the
 * attached view. fetchAuthRecords builds a request map keyed by the current user id and posts it
 * as "userAuthRecords". On success, four fields of the response bean go to showAuthList in one
 * call. On failure, the view is emptied and then shown the server message.
 */
package com.zy.gamapp.ui.mine.certification;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.UserAuthListResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;

/**
 * ================================================
 * 实名认证
 * ================================================
 */
public class CertificationPresenter extends BasePresenter<AuthListView> {
    public final String TAG = "CertificationPresenter";


    /**
     * 获取认证记录
     */
    public void fetchAuthRecords(LifecycleOwner lifecycleOwner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Only userId varies from call to call; authContent, authType and verifyCode are always
        // sent as empty strings or zero.
        params.put("authContent","");
        params.put("authType",0);
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("verifyCode","");

        NetUtils.postApiData(lifecycleOwner, 45, "userAuthRecords", params, UserAuthListResponse.class, new HttpCallback<UserAuthListResponse>() {
            @Override
            public void onSuccess(UserAuthListResponse response) {
                mvpView.showAuthList(response.getResponseBean().getAuthInfo(),
                        response.getResponseBean().isHeadImgAuthing(),
                        response.getResponseBean().getHeadImgUrl(),
                        response.getResponseBean().getRealityAuthType());
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The list is cleared before the message is shown, so stale records are not left
                // on screen after a failed fetch.
                mvpView.showEmptyAuthList();
                mvpView.showMessage(strMsg);
            }
        });
    }


}
