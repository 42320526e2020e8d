/*
 * Callbacks that EditProfilePresenter2 drives. onUploadSuccess receives the uploaded avatar URL on
 * the UI thread, and showDailyData receives the unwrapped daily bean.
 */
package com.zy.gamapp.ui.home.editprofile;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.business.DailyWholeData;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public interface ProfileInfoView extends MvpView {
    void onInterviewUpdated();
    void onUploadSuccess(String url);
    void onSaveFailed(String msg);
    void onBaseUpdated(BaseResponse baseResponse);
    void showUserProfile(UserProfileInfoResponse response);
    void showDailyData(DailyWholeData dailyDataInfoResponse);
}
