/*
 * Sends one of two POST requests through NetUtils.postImData, each with a single-entry parameter
 * map, and hands the result to the attached HomeView held in mvpView. A parsed UserVideoListBean's
 * inner response goes to showUserVideoList, and both server-reported and transport failures go to
 * showErrorMessage with their message text. The presenter keeps no state of its own between calls.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.UserVideoListBean;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

public class HomeVideoPresenter extends BasePresenter<HomeView> {

    /**
     * The pager value is sent as the "page" parameter; the caller tracks which page comes next.
     */
    public void requestVideoList(LifecycleOwner owner , int pager) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page", pager);
        NetUtils.postImData(owner, 134, "requestParam", map, UserVideoListBean.class, new HttpCallback<UserVideoListBean>() {
            @Override
            public void onServerFailure(int code, String msg) {
                // The base handler runs first so whatever HttpCallback does for server-side errors
                // still happens before the view is told.
                super.onServerFailure(code, msg);
                mvpView.showErrorMessage(msg);
            }

            @Override
            public void onSuccess(UserVideoListBean responseBean) {
                // mvpView is used without a check, so the view must still be attached when the
                // response arrives.
                mvpView.showUserVideoList(responseBean.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showErrorMessage(msg);
            }
        });
    }

    public void requestUserInfo(LifecycleOwner owner , int userId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The userId goes under the same "page" key that requestVideoList uses.
        map.put("page", userId);
        NetUtils.postImData(owner, 133, "userInfo", map, UserVideoListBean.class, new HttpCallback<UserVideoListBean>() {
            @Override
            public void onServerFailure(int code, String msg) {
                super.onServerFailure(code, msg);
                mvpView.showErrorMessage(msg);
            }

            @Override
            public void onSuccess(UserVideoListBean responseBean) {
                mvpView.showUserVideoList(responseBean.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showErrorMessage(msg);
            }
        });
    }

}
