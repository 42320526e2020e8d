/*
 * Refreshes the account's auth and feature flags in local storage and loads the user profile,
 * reporting to an attached EditProfileView. syncAuthStatus sends the same request code 37 as
 * EditProfilePresenter2 and writes the same keys. It also calls onAuthStatusSynced once every flag
 * is stored and any event has been posted, so that handler can read fresh values. A failed sync
 * reaches the view in no way.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

public class ProfilePresenter extends BasePresenter<EditProfileView> {
    public void syncAuthStatus(LifecycleOwner owner, String ip, int regType) {
        ArrayMap map = new ArrayMap();
        // userId is read from the UserInfo singleton, so the request carries whichever user is
        // currently set there.
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("ipAddr", ip);
        map.put("regType", regType);
        NetUtils.postApiData(owner, 37, "userBase", map,
                CheckTokenBean.class, new HttpCallback<CheckTokenBean>() {
                    @Override
                    public void onSuccess(CheckTokenBean tokenBean) {
                        // Account-wide flags go to the default SPUtils store, which is not keyed
                        // by user.
                        SPUtils.getInstance().put("sp_is_restricted", tokenBean.getResponseBean().isUserRestricted());
                        SPUtils.getInstance().put("sp_has_real_certification", tokenBean.getResponseBean().isRealityAuth());
                        SPUtils.getInstance().put("sp_is_real_name", tokenBean.getResponseBean().isRealNameAuthPassed());
                        SPUtils.getInstance().put("sp_is_phone_verify", tokenBean.getResponseBean().isPhoneAuthRestrict());
                        // Switches become true only when the returned value is exactly 1.
                        SPUtils.getInstance().put("sp_show_conversation_greet_fun", tokenBean.getResponseBean().getSayHelloSwitch() == 1);
                        SPUtils.getInstance().put("sp_show_greet_fun", tokenBean.getResponseBean().getSayHelloSetting() == 1);
                        SPUtils.getInstance().put("sp_model_enable", tokenBean.getResponseBean().isUserRestrictedPart());
                        // Invite, guide, note and VIP values go to a store named by the user id.
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_invite_url", tokenBean.getResponseBean().getInviteUrl());
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_show_invite", tokenBean.getResponseBean().getShowInvite() == 1);
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_invalid_mode", tokenBean.getResponseBean().getGuide() == 1);
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_show_bling_box", tokenBean.getResponseBean().getNoteOpenSwitch() == 1);
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_vip", tokenBean.getResponseBean().getBaseInfo().isVipChecked());
                        // For example, note switch 0 and invite switch 1 still posts event 43,
                        // while both at 0 posts nothing.
                        if (tokenBean.getResponseBean().getNoteOpenSwitch() == 1 || tokenBean.getResponseBean().getShowInvite() == 1) {
                            EventBus.getDefault().post(new MessageEvent(43));
                        }
                        // Called last, after the storage writes and the optional event, so the
                        // view sees the updated flags.
                        mvpView.onAuthStatusSynced();

                    }

                    // Empty: onAuthStatusSynced is never called on failure, and stored flags stay
                    // unchanged.
                    @Override
                    public void onFailure(int errCode, String errMsg) {

                    }
                });
    }


    public void loadUserProfile(LifecycleOwner owner) {
        NetUtils.fetchApiData(owner, 69, UserProfileInfoResponse.class, new HttpCallback<UserProfileInfoResponse>() {
            @Override
            public void onSuccess(UserProfileInfoResponse userProfileInfoResponse) {
                // The response bean, not the outer response, is passed to showUserProfile, and
                // errors go to onError.
                mvpView.showUserProfile(userProfileInfoResponse.getResponseBean());

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                mvpView.onError(errMsg);
            }
        });
    }


}
