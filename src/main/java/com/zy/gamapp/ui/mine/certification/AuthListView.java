/*
 * View contract for a list of auth entries; showAuthList passes a refresh flag, message and type
 * with the items.
 */
package com.zy.gamapp.ui.mine.certification;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.UserAuthListResponse;

import java.util.List;

public interface AuthListView extends MvpView {

    void showAuthList(List<UserAuthListResponse.AuthInfo> list, boolean isRefresh, String msg, int type);

    void showEmptyAuthList();
}
