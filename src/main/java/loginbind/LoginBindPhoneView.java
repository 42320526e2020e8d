package loginbind;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;

/**
 * The bind-phone screens (LoginBindPhoneActivity, BindPhoneFragment) as their presenter sees them.
 */
public interface LoginBindPhoneView extends MvpView {

    /**
     * The phone is bound, or the account logged in (one-key token, or a phone that already has an
     * account; its user info is stored by then).
     */
    void onBindSuccess();

    /**
     * The account is being closed: message is its closing date, shown before logging in.
     */
    void showLoginSuccessDialog(String message, LoginResponse response);

    /**
     * Code 1014: the phone must be bound; data holds {verifyCode, mobile}.
     */
    void onVerifyCodeSent(int code, String error, String data);

    void showBindError(int code, String errorMsg);

    void showError(String errorMsg);

    void showBanned(BannedRecord banned);

    /**
     * The SMS code was sent.
     */
    void onPhoneCheckSkipped();
}
