package app.nickname;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;

/**
 * The phone + SMS code login screen (PhoneLoginActivity) as its presenter sees it.
 */
public interface PhoneLoginView extends MvpView {
    String getPhone();

    String getCode();

    /**
     * The number was accepted: the code can be typed.
     */
    void onPhoneStepReady();

    void onCodeSent();

    void onCodeError(String message);

    /**
     * Logged in; phone is the number to show when the account is being deleted.
     */
    void onLoginResponse(String phone, LoginResponse loginResponse);

    void onLoginSuccess();

    /**
     * A new account: the profile is completed first.
     */
    void onNeedPerfectInfo();

    void onBanned(BannedRecord record);

    void showError(String message);
}
