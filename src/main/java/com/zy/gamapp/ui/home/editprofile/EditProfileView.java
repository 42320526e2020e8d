/*
 * Callbacks for ProfilePresenter: the loaded profile, and a signal once auth flags are stored
 * locally.
 */
package com.zy.gamapp.ui.home.editprofile;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;

public interface EditProfileView extends MvpView {
    void showUserProfile(UserProfileInfoResponse userProfileInfoResponse);
    void onAuthStatusSynced();
}
