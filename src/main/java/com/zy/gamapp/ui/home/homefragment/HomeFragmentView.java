/*
 * Callbacks that tell the home screen about permission, match, balance and free-use outcomes, and
 * hand it nearby or pushed call data to show.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;

public interface HomeFragmentView extends MvpView {
    void locationPermissionSuccess();

    void hookUpSuccess(int userId);

    void moneyNotEnough();

    void freeTimesOver();

    void showNoFreeDialog(String cosName);

    void refreshVideoPushData(PushCallResponse response);

    void refreshUI(NearByResponse data, boolean isCurrentHongniang, boolean needRefresh, boolean isLast);

    void getDataFail();

    void preRecommendData(NearByResponse responseBean);
}
