/*
 * Runs the profile-completion requests and reports the results back to PerfectPersonDataView.
 * initWithAddress posts the user id, IP address and registration type to api 37 and hands the
 * returned CheckTokenBean to the view. register uploads a local avatar through CosUploadManager2
 * and then, on the UI thread, calls saveProfile with the uploaded URL; updateProfile, and register
 * without a file, go straight to saveProfile. saveProfile reads the form from the view, posts it
 * to api 10, copies the name, gender and avatar into UserInfo on success, and sends a refused
 * invite code to its own view callback.
 */
package app.nickname;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.File;
import java.util.List;

/**
 * Profile completion after sign-up: reads the account state (api 37), uploads the avatar and
 * saves nickname, gender, birthday, avatar and invite code (api 10).
 */
public class PerfectPersonDataPresenter extends BasePresenter<PerfectPersonDataView> {
    /**
     * Result code of a refused invite code.
     */
    public static final int INVITE_CODE_ERROR = 1020;

    public void initWithAddress(Activity activity, String ipAddr, int regType) {
        ArrayMap<String, Object> userBase = new ArrayMap<>();
        userBase.put("userId", UserInfo.getInstance().getUserId());
        userBase.put("ipAddr", ipAddr);
        userBase.put("regType", regType);
        // Only a successful reply reaches the view, and it is dropped if the screen has detached
        // in the meantime.
        NetUtils.postApiData(activity, 37, "userBase", userBase, CheckTokenBean.class, new HttpCallback<CheckTokenBean>() {
            @Override
            public void onSuccess(CheckTokenBean result) {
                if (isMvpViewAttached()) {
                    mvpView.setCheckTokenBean(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Uploads the cropped avatar first when there is one.
     */
    public void register(Activity activity, File avatarFile, int registerType, String inviteCode) {
        // Without a cropped file, the profile is saved with an empty avatar URL, which saveProfile
        // leaves out of the request.
        if (avatarFile == null) {
            saveProfile(activity, "", registerType, inviteCode);
            return;
        }
        CosUploadManager2.getInstance().uploadFile(avatarFile, new CosUploadManager2.UploadResultCallback() {
            @Override
            public void cosUploadSuccess(List<String> urls) {
            }

            @Override
            public void cosUploadSuccess(String fileUrl) {
                // Upload callbacks are moved to the UI thread before saveProfile runs, because
                // saveProfile reads the form from the view.
                ThreadUtils.runOnUiThread(() -> saveProfile(activity, fileUrl, registerType, inviteCode));
            }

            @Override
            public void cosUploadFail() {
                ThreadUtils.runOnUiThread(() -> {
                    if (isMvpViewAttached()) {
                        mvpView.hideLoading();
                        mvpView.showMessage("头像上传失败,请重新选择图片");
                    }
                });
            }
        });
    }

    /**
     * The avatar is already online (from the WeChat profile).
     */
    public void updateProfile(Activity activity, String headUrl, int registerType, String inviteCode) {
        saveProfile(activity, headUrl, registerType, inviteCode);
    }

    private void saveProfile(Activity activity, String headUrl, int registerType, String inviteCode) {
        // The form values come from the view, so nothing is sent once the view has detached.
        if (!isMvpViewAttached()) {
            return;
        }
        ArrayMap<String, Object> userBase = new ArrayMap<>();
        userBase.put("nickName", mvpView.getNickName());
        userBase.put("gender", mvpView.getGender());
        userBase.put("birthday", mvpView.getBirthDay());
        if (!TextUtils.isEmpty(headUrl)) {
            userBase.put("headImgUrl", headUrl);
        }
        // A null code is sent as an empty string, so the inviteCode key is always present in the
        // request.
        userBase.put("inviteCode", inviteCode == null ? "" : inviteCode);
        userBase.put("registerType", registerType);
        NetUtils.postApiResponse(activity, 10, "userBase", userBase, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (!isMvpViewAttached()) {
                    return;
                }
                UserInfo.getInstance().setName(mvpView.getNickName());
                // Gender 1 is stored as man; every other value, including 0 for not chosen, is
                // stored as women.
                UserInfo.getInstance().setGender(mvpView.getGender() == 1 ? "man" : "women");
                if (!TextUtils.isEmpty(headUrl)) {
                    UserInfo.getInstance().setAvatar(headUrl);
                }
                // Auto login is switched on only here, after the save succeeds and before the view
                // navigates away.
                UserInfo.getInstance().setAutoLogin(true);
                mvpView.navigateAfterRegister();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isMvpViewAttached()) {
                    return;
                }
                // hideLoading runs only on the failure path; on success the view navigates
                // instead.
                mvpView.hideLoading();
                if (code == INVITE_CODE_ERROR) {
                    // For code 1020, the view is told whether the refused request carried any
                    // code; a null code, for example, arrives as isEmpty true.
                    mvpView.onInviteCodeFailed(TextUtils.isEmpty(inviteCode), msg);
                } else {
                    mvpView.showMessage(msg);
                }
            }
        });
    }
}
