/*
 * Runs a two-step identity verification for the logged-in user and reports each outcome to a
 * CertifyView. submitAuthInfo posts the card number and readName, saves the returned certify id in
 * preferences scoped to that user, then hands the URL and id to the view so it can start
 * verifying. checkCertifyResult later sends that saved id back and tells the view whether the user
 * is male or female once certified. loadCertifyInfo fetches a result object for display without a
 * loading indicator. Every callback first calls isRequestValid, so a reply is ignored if the page
 * is gone or the logged-in user changed.
 */
package com.zy.gamapp.ui.mine.certification;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.AliVerifiedParamsResponse;
import com.zy.gamapp.model.responseBean.CustomServerResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;

/**
 * 阿里认证接口类
 */
public class CertifyPresenter extends BasePresenter<CertifyView> {

    public CertifyPresenter() {
    }

    /**
     * 提交认证信息
     *
     * @param owner 接口请求绑定的生命周期的拥有者
     */
    public void submitAuthInfo(LifecycleOwner owner) {
        // Captured before the request so each callback can compare it with whoever is logged in
        // when the reply arrives.
        String userId = UserInfo.getInstance().getUserId();
        // Every callback path that passes the validity check ends with hideLoading.
        mvpView.showLoading();
        ArrayMap params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("cardNo", mvpView.getCardNo());
        params.put("readName", mvpView.getReadName());
        params.put("version", "v2");
        // Uses the same "userAuthInfo" name as checkCertifyResult; the numeric argument and params
        // differ between the two calls.
        NetUtils.postApiData(owner, 7, "userAuthInfo", params, AliVerifiedParamsResponse.class, new HttpCallback<AliVerifiedParamsResponse>() {
            @Override
            public void onSuccess(AliVerifiedParamsResponse response) {
                if (!isRequestValid(owner, userId)) {
                    return;
                }
                String certifyId = response.getResponseBean().getCertify_id();
                // The preferences file is named by the user id, so getSavedCertifyId only finds
                // this id for the same user; isRequestValid has just confirmed that user is still
                // userId.
                SPUtils.getInstance(UserInfo.getInstance().getUserId())
                        .put("sp_certify_id", certifyId);
                String certifyUrl = response.getResponseBean().getUrl();
                // The view gets the id as well as the URL, and checkCertifyResult later reads the
                // same id back from preferences.
                mvpView.startVerify(certifyUrl, certifyId);
                mvpView.hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isRequestValid(owner, userId)) {
                    return;
                }
                // Code 1010 goes to showErrorCode so the view can react to that code; every other
                // code only shows the text.
                if (code == 1010) {
                    mvpView.showErrorCode(code, msg);
                } else {
                    mvpView.showMessage(msg);
                }
                mvpView.hideLoading();
            }

            @Override
            public void onServerFailure(int code, String msg) {
                if (!isRequestValid(owner, userId)) {
                    return;
                }
                super.onServerFailure(code, msg);
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 加载认证结果
     *
     * @param owner 接口请求绑定的生命周期的拥有者
     */
    public void loadCertifyInfo(LifecycleOwner owner) {
        String userId = UserInfo.getInstance().getUserId();
        // Sends no userId and shows no loading state, but still captures userId so a late reply
        // for another user is dropped.
        NetUtils.fetchApiData(owner, 159, CustomServerResponse.class, new HttpCallback<CustomServerResponse>() {
            @Override
            public void onSuccess(CustomServerResponse response) {
                if (!isRequestValid(owner, userId)) {
                    return;
                }
                mvpView.showCertifyResult(response.getResponseBean());
            }

            @Override
            public void onServerFailure(int code, String msg) {
                if (!isRequestValid(owner, userId)) {
                    return;
                }
                super.onServerFailure(code, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isRequestValid(owner, userId)) {
                    return;
                }
                mvpView.showMessage(msg);
            }
        });
    }

    /**
     * 页面仍存活且当前登录用户未变时，请求结果才有效
     */
    public final boolean isRequestValid(LifecycleOwner owner, String userId) {
        // All four must hold. If user A sends a request, logs out and user B logs in, the ids
        // differ and A's reply is skipped. A request made with an empty user id is always dropped.
        return isMvpViewAttached() && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED
                && !TextUtils.isEmpty(userId) && TextUtils.equals(userId, UserInfo.getInstance().getUserId());
    }

    /**
     * 认证结果查询接口
     *
     * @param owner 接口请求绑定的生命周期的拥有者
     */
    public void checkCertifyResult(LifecycleOwner owner) {
        String userId = UserInfo.getInstance().getUserId();
        mvpView.showLoading();
        ArrayMap params = new ArrayMap<>();
        params.put("userId", userId);
        // Relies on an earlier successful submitAuthInfo for this user; otherwise this is whatever
        // SPUtils returns for a missing key.
        params.put("certifyId", getSavedCertifyId());
        params.put("version","v2");
        NetUtils.postApiData(owner, 24, "userAuthInfo", params, AliVerifiedParamsResponse.class, new HttpCallback<AliVerifiedParamsResponse>() {
            @Override
            public void onSuccess(AliVerifiedParamsResponse respData) {
                if (!isRequestValid(owner, userId)) {
                    return;
                }
                // Only a substring test: any data containing "true" counts as certified; any other
                // data just hides the loading state.
                if (respData.getData().contains("true")) {
                    // A user for whom isMan returns false is treated as female.
                    if (!UserInfo.getInstance().isMan()) {
                        mvpView.onFemaleCertified();
                    } else {
                        mvpView.onMaleCertified();
                    }
                    mvpView.showMessage("认证成功！");
                }

                mvpView.hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isRequestValid(owner, userId)) {
                    return;
                }
                mvpView.showCheckError(msg);
                mvpView.hideLoading();
            }

            @Override
            public void onServerFailure(int code, String msg) {
                if (!isRequestValid(owner, userId)) {
                    return;
                }
                super.onServerFailure(code, msg);
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 从 SP 取出之前认证所用的 certifyId
     */
    public String getSavedCertifyId() {
        // Reads the preferences file named by the user id that is current now, not the one
        // captured when a request started.
        String cachedCertifyId = SPUtils.getInstance(UserInfo.getInstance().getUserId())
                .getString("sp_certify_id");
        return cachedCertifyId;
    }

}
