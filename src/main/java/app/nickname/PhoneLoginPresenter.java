/*
 * Drives the two-step phone login for PhoneLoginView. requestCode posts the phone number to api 1
 * and, on success, lets the view show the code step. submitWatchMessage posts the phone, the code
 * and the anti-cheat token to api 67, then sorts the reply into one of three cases: a ban record,
 * a closing date, or a normal login. For a normal login, the session is stored in UserInfo and
 * SPUtils, and the new-user flag decides between onNeedPerfectInfo and onLoginSuccess.
 */
package app.nickname;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import constant.PaymentState;

/**
 * Phone login: sends the SMS code (api 1) and logs in with phone + code (api 67).
 */
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {

    public void requestCode(Activity activity) {
        ArrayMap<String, Object> userLogin = new ArrayMap<>();
        userLogin.put("phone", mvpView.getPhone());
        NetUtils.postApiResponse(activity, 1, "userLogin", userLogin, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // Both callbacks fire on success: one marks the code as sent, the other opens the
                // code input.
                if (isMvpViewAttached()) {
                    mvpView.onCodeSent();
                    mvpView.onPhoneStepReady();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure reaches the view twice, once as a code error and once as a general
                // error message.
                if (isMvpViewAttached()) {
                    mvpView.onCodeError(msg);
                    mvpView.showError(msg);
                }
            }
        });
    }

    /**
     * Logs in once the anti-cheat token is there.
     */
    public void submitWatchMessage(Activity activity, String ydToken) {
        // The phone is read once, so the number sent and the number stored after login are the
        // same.
        String phone = mvpView.getPhone();
        ArrayMap<String, Object> userLogin = new ArrayMap<>();
        userLogin.put("phone", phone);
        userLogin.put("verifyCode", mvpView.getCode());
        userLogin.put("accessToken", "");
        // The login map is nested under userLogin next to the token, and the whole body is posted
        // with an empty key.
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("userLogin", userLogin);
        body.put("ydAntiCheatToken", ydToken);
        NetUtils.postApiData(activity, 67, "", body, LoginResponse.class, new HttpCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                if (!isMvpViewAttached()) {
                    return;
                }
                LoginResponse entity = response.getResponseBean();
                // A ban is checked before the closing date, and either case returns before any
                // session value is stored.
                if (entity.getBannedRecord() != null) {
                    mvpView.onBanned(entity.getBannedRecord());
                    return;
                }
                if (!TextUtils.isEmpty(entity.getClosedDate())) {
                    // The closing date, not a phone number, is passed as the first argument.
                    mvpView.onLoginResponse(entity.getClosedDate(), entity);
                    return;
                }
                // Session values are written before the new-user branch, so both routes below
                // start with the same stored session.
                UserInfo.getInstance().setUserId(String.valueOf(entity.getUserId()));
                UserInfo.getInstance().setUserSig(entity.getSinVal());
                UserInfo.getInstance().setToken(entity.getToken());
                UserInfo.getInstance().setRegData(entity.getRegDate());
                UserInfo.getInstance().setNewUserFlag(entity.getNewUserFlag());
                UserInfo.getInstance().setPhone(phone);
                SPUtils.getInstance().put("sp_is_real_name", entity.isRealNameAuthPassed());
                SPUtils.getInstance().put("sp_last_login", PaymentState.PHONE_LOGIN);
                SPUtils.getInstance().put("sp_login_phone", phone);
                SPUtils.getInstance().put("sp_url_cos_head", entity.getCosFileHost());
                SPUtils.getInstance().put("sp_url_cos_source_head", entity.getGetSourceHost());
                // A gender of 0 keeps the stored gender; 1 stores man and any other value stores
                // women.
                if (entity.getUserGender() != 0) {
                    UserInfo.getInstance().setGender(entity.getUserGender() == 1 ? "man" : "women");
                }
                // Only flag 2 counts as a finished account; flag 1, for example, sends the user to
                // profile completion without enabling auto login.
                if (entity.getNewUserFlag() != 2) {
                    mvpView.onNeedPerfectInfo();
                } else {
                    UserInfo.getInstance().setAutoLogin(true);
                    mvpView.onLoginSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isMvpViewAttached()) {
                    mvpView.showError(msg);
                }
            }
        });
    }
}
