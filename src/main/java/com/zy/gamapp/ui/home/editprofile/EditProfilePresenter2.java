/*
 * Drives the profile-edit screen. It uploads an avatar file through CosUploadManager2, posts
 * basic-info and interview changes, fetches the profile and daily data, and refreshes the
 * account's auth and feature flags in SPUtils. Each method starts one request and answers through
 * a callback on the attached ProfileInfoView, so the view must be attached before the response
 * arrives. syncAuthStatus writes only to storage and posts an EventBus event; it never calls the
 * view.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.business.DailyWholeData;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.File;
import java.util.List;

public class EditProfilePresenter2 extends BasePresenter<ProfileInfoView> {

    public void uploadAvatar(File file) {
        // A null or missing file fails at once through onError, and no upload starts.
        if (file != null && file.exists()) {
            CosUploadManager2.getInstance().uploadFile(file, new CosUploadManager2.UploadResultCallback() {
                @Override
                public void cosUploadSuccess(String avatarUrl) {
                    // Upload callbacks are moved onto the UI thread with ThreadUtils before any
                    // view method runs.
                    ThreadUtils.runOnUiThread(() -> mvpView.onUploadSuccess(avatarUrl));
                }

                // Left empty because this method uploads a single file and acts only on the
                // one-URL callback.
                @Override
                public void cosUploadSuccess(List<String> urls) {
                }

                @Override
                public void cosUploadFail() {
                    ThreadUtils.runOnUiThread(() -> {
                        handleUploadFailure();
                    });
                }

                // Failure hides loading and shows a fixed prompt to pick another image, while the
                // success path calls only onUploadSuccess.
                private void handleUploadFailure() {
                    mvpView.hideLoading();
                    mvpView.showMessage("图片上传失败,请重新选择图片");
                }
            });
        } else {
            mvpView.onError("文件不存在");
        }
    }


    /**
     * Sends userId, the given ip and regType with request code 37. On success it copies the
     * returned restriction, auth, greeting and invite flags into local storage.
     */
    public void syncAuthStatus(LifecycleOwner owner, String ip, int regType) {
        ArrayMap map = new ArrayMap();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("ipAddr", ip);
        map.put("regType", regType);
        NetUtils.postApiData(owner, 37, "userBase", map,
                CheckTokenBean.class, new HttpCallback<CheckTokenBean>() {
                    @Override
                    public void onSuccess(CheckTokenBean tokenBean) {
                        // These flags go to the default SPUtils store, which is not keyed by
                        // account.
                        SPUtils.getInstance().put("sp_is_restricted", tokenBean.getResponseBean().isUserRestricted());
                        SPUtils.getInstance().put("sp_has_real_certification", tokenBean.getResponseBean().isRealityAuth());
                        SPUtils.getInstance().put("sp_is_real_name", tokenBean.getResponseBean().isRealNameAuthPassed());
                        SPUtils.getInstance().put("sp_is_phone_verify", tokenBean.getResponseBean().isPhoneAuthRestrict());
                        // Integer switches become booleans by comparing with 1, so any other
                        // value, including 0, stores false.
                        SPUtils.getInstance().put("sp_show_conversation_greet_fun", tokenBean.getResponseBean().getSayHelloSwitch() == 1);
                        SPUtils.getInstance().put("sp_show_greet_fun", tokenBean.getResponseBean().getSayHelloSetting() == 1);
                        SPUtils.getInstance().put("sp_model_enable", tokenBean.getResponseBean().isUserRestrictedPart());
                        // From here the store is named by the user id, so these values are kept
                        // per account.
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_invite_url", tokenBean.getResponseBean().getInviteUrl());
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_show_invite", tokenBean.getResponseBean().getShowInvite() == 1);
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_invalid_mode", tokenBean.getResponseBean().getGuide() == 1);
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_show_bling_box", tokenBean.getResponseBean().getNoteOpenSwitch() == 1);
                        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_vip", tokenBean.getResponseBean().getBaseInfo().isVipChecked());
                        // Event 43 is posted when either the note switch or the invite switch is
                        // 1, after both have been stored.
                        if (tokenBean.getResponseBean().getNoteOpenSwitch() == 1 || tokenBean.getResponseBean().getShowInvite() == 1) {
                            EventBus.getDefault().post(new MessageEvent(43));
                        }

                    }

                    // Failure is silent: previously stored flags stay as they were, and the view
                    // is not told.
                    @Override
                    public void onFailure(int errCode, String errMsg) {

                    }
                });
    }


    /**
     * Posts interview changes to "userInterview" with request code 75, while InterviewPresenter
     * uses 71 for the same path. Errors go to showMessage.
     */
    public void updateInterview(LifecycleOwner owner, ArrayMap<String, Object> value) {
        NetUtils.postApiData(owner, 75, "userInterview", value,
                BaseResponse.class, new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mvpView.onInterviewUpdated();
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        mvpView.showMessage(errMsg);
                    }
                });
    }

    public void saveUserBase(LifecycleOwner owner, ArrayMap<String, Object> map) {
        // Uses the same request code 10 and path as BasicInfoPresenter, but results go to
        // onBaseUpdated with the raw response or to onSaveFailed, and loading is not hidden here.
        NetUtils.postApiData(owner, 10, "userBase", map, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mvpView.onBaseUpdated(baseResponse);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                mvpView.onSaveFailed(errMsg);
            }
        });
    }

    public void loadUserProfile(LifecycleOwner owner) {
        NetUtils.fetchApiData(owner, 69, UserProfileInfoResponse.class, new HttpCallback<UserProfileInfoResponse>() {
            @Override
            public void onSuccess(UserProfileInfoResponse userProfileInfoResponse) {
                mvpView.showUserProfile(userProfileInfoResponse.getResponseBean());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                mvpView.onError(errMsg);
            }
        });
    }

    public void loadDailyData(LifecycleOwner owner) {
        NetUtils.fetchApiData(owner, 185, DailyWholeData.class, new HttpCallback<DailyWholeData>() {
            @Override
            public void onSuccess(DailyWholeData dailyDataInfoResponse) {
                // The fetched object is unwrapped with getResponseBean, and the inner bean, not
                // the outer response, is shown.
                DailyWholeData responseBean = dailyDataInfoResponse.getResponseBean();
                mvpView.showDailyData(responseBean);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                mvpView.onError(errMsg);
            }
        });
    }

}
