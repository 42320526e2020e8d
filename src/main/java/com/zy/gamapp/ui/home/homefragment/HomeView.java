/*
 * View contract for screens that show a user video list or an error message.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.UserVideoListBean;

public interface HomeView extends MvpView {
    void showUserVideoList(UserVideoListBean videoListResponse);
    void showErrorMessage(String message);
}
