package app.ui.login;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;

/**
 * The login screen (NewLoginActivity) as its presenter sees it.
 */
public interface LoginView extends MvpView {
    /**
     * Logged in: open the home screen.
     */
    void enterHome();

    /**
     * The account is being deleted; content tells when. Logging in cancels the deletion, so the
     * view asks first and stores the session only if the user goes on.
     */
    void onLoginSuccess(String content, LoginResponse entity);

    void onAccountBanned(BannedRecord bannedRecord);

    /**
     * The login failed: the session is cleared.
     */
    void onLogout();
}
