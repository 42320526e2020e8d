package com.zy.gamapp.ui.mine.covervideo;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;

/**
 * View of the cover video page: the profile (with the current cover video), and the results of
 * deleting and of uploading a new one.
 */
public interface CoverVideoView extends MvpView {
    void onProfileLoaded(UserProfileInfoResponse response);

    void onDeleteSuccess();

    void onDeleteFail(String msg);

    void onUploadFail(String msg);

    void onSubmitSuccess(UserProfileInfoResponse.UserBaseBean.CoverVideo coverVideo);
}
