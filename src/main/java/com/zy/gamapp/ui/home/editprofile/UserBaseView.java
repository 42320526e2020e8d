/*
 * View contract that adds one no-argument callback, onUserBaseSaved, to MvpView.
 */
package com.zy.gamapp.ui.home.editprofile;

import com.zy.gamapp.base.MvpView;

public interface UserBaseView extends MvpView {
    void onUserBaseSaved();
}
