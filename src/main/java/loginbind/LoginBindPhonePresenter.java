/*
 * Sends the phone-binding and login requests through NetUtils and reports the results to
 * LoginBindPhoneView. Every request uses BindCallback to route its failures. The login paths go
 * through onLoggedIn, which stores the session in UserInfo and SPUtils before reporting success.
 * Each view call sits behind a check that the view is still attached.
 */
package loginbind;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import config.LiveConfig;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.Map;

import constant.PaymentState;

/**
 * Binds a phone to the account (api 67 userLogin with the session), sends the SMS code (api 1)
 * and logs in with the one-key operator token (api 67 with accessToken).
 */
public class LoginBindPhonePresenter extends BasePresenter<LoginBindPhoneView> {

    /**
     * SMS code for the number in param["phone"].
     */
    public void sendVerifyCode(Object owner, Map<String, Object> param) {
        // A successful send calls onPhoneCheckSkipped. onVerifyCodeSent is reached only through a
        // 1014 failure.
        NetUtils.postApiResponse(owner, 1, "userLogin", param, new BindCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isMvpViewAttached()) {
                    mvpView.onPhoneCheckSkipped();
                }
            }
        });
    }

    /**
     * param holds phone and verifyCode.
     */
    public void bindPhone(Object owner, Map<String, Object> param) {
        ArrayMap<String, Object> userLogin = new ArrayMap<>();
        // The caller's fields are copied, so adding the empty accessToken leaves the caller's map
        // untouched.
        userLogin.putAll(param);
        userLogin.put("accessToken", "");
        NetUtils.postApiData(owner, 67, "userLogin", userLogin, LoginResponse.class, new BindCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse result) {
                if (isMvpViewAttached()) {
                    mvpView.onBindSuccess();
                }
            }
        });
    }

    /**
     * Binds the phone whose code came with a 1014 answer. When the phone already has an account
     * (phoneAlreadyUsed), the answer logs into that account instead.
     */
    public void bindPhone(Object owner, String phone, String verifyCode, String ydToken, boolean phoneAlreadyUsed) {
        ArrayMap<String, Object> userLogin = new ArrayMap<>();
        userLogin.put("phone", phone);
        userLogin.put("verifyCode", verifyCode);
        userLogin.put("accessToken", "");
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("userLogin", userLogin);
        body.put("ydAntiCheatToken", ydToken);
        // This call wraps the userLogin fields in an outer map beside ydAntiCheatToken, and passes
        // an empty name where the other calls pass "userLogin".
        NetUtils.postApiData(owner, 67, "", body, LoginResponse.class, new BindCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse result) {
                if (!isMvpViewAttached()) {
                    return;
                }
                // When the phone already had an account, the answer is that account's login, so
                // the session is stored along with this phone. Otherwise only the bind success is
                // reported.
                if (phoneAlreadyUsed) {
                    onLoggedIn(result.getResponseBean(), phone);
                } else {
                    mvpView.onBindSuccess();
                }
            }
        });
    }

    /**
     * params holds phone and verifyCode (both empty) and the operator's accessToken.
     */
    public void loginWithToken(Object owner, Map<String, Object> params) {
        NetUtils.postApiData(owner, 67, "userLogin", params, LoginResponse.class, new BindCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse result) {
                if (isMvpViewAttached()) {
                    // Token login passes no phone, so the stored phone stays as it was.
                    onLoggedIn(result.getResponseBean(), null);
                }
            }
        });
    }

    private void onLoggedIn(LoginResponse entity, String phone) {
        // A banned account, or one with a closed date, stops here. The view gets the record or the
        // date, and nothing is written to UserInfo or the preferences.
        if (entity.getBannedRecord() != null) {
            mvpView.showBanned(entity.getBannedRecord());
            return;
        }
        if (!TextUtils.isEmpty(entity.getClosedDate())) {
            mvpView.showLoginSuccessDialog(entity.getClosedDate(), entity);
            return;
        }
        UserInfo.getInstance().setUserId(String.valueOf(entity.getUserId()));
        UserInfo.getInstance().setUserSig(entity.getSinVal());
        UserInfo.getInstance().setToken(entity.getToken());
        UserInfo.getInstance().setRegData(entity.getRegDate());
        UserInfo.getInstance().setNewUserFlag(entity.getNewUserFlag());
        if (phone != null) {
            UserInfo.getInstance().setPhone(phone);
        }
        // The last login is recorded as PHONE_LOGIN even for token login, since both paths share
        // this method.
        SPUtils.getInstance().put("sp_is_real_name", entity.isRealNameAuthPassed());
        SPUtils.getInstance().put("sp_last_login", PaymentState.PHONE_LOGIN);
        SPUtils.getInstance().put("sp_url_cos_head", entity.getCosFileHost());
        SPUtils.getInstance().put("sp_url_cos_source_head", entity.getGetSourceHost());
        // Gender 1 stores "man" and any other non-zero value stores "women"; 0 leaves the stored
        // gender unchanged.
        if (entity.getUserGender() != 0) {
            UserInfo.getInstance().setGender(entity.getUserGender() == 1 ? "man" : "women");
        }
        // onBindSuccess comes only after every session field is stored, so the view can rely on
        // them.
        LiveConfig.liveOpenState = entity.isLiveOpenState();
        mvpView.onBindSuccess();
    }

    /**
     * 1014 (the phone must be bound, data {verifyCode, mobile}) goes to onVerifyCodeSent, other
     * business codes to showBindError, network failures to showError.
     */
    private abstract class BindCallback<T> extends HttpCallback<T> {
        @Override
        public void onFailure(int code, String msg) {
            if (isMvpViewAttached()) {
                mvpView.showBindError(code, msg);
            }
        }

        @Override
        public void onFailure(int code, String msg, String data) {
            // In this three-argument form, any code other than 1014 calls nothing on the view.
            if (code == 1014 && isMvpViewAttached()) {
                mvpView.onVerifyCodeSent(code, msg, data);
            }
        }

        @Override
        public void onServerFailure(int code, String msg) {
            // Unlike showBindError, showError gets only the message, not the code.
            if (isMvpViewAttached()) {
                mvpView.showError(msg);
            }
        }
    }
}
