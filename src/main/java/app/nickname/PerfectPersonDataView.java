package app.nickname;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CheckTokenBean;

/**
 * The profile completion screen (PerfectPersonDataActivity) as its presenter sees it.
 */
public interface PerfectPersonDataView extends MvpView {
    /**
     * 1 man, 2 woman, 0 not chosen.
     */
    int getGender();

    String getNickName();

    /**
     * "yyyy-MM-dd".
     */
    String getBirthDay();

    /**
     * The account state of the token check, kept for the register gift dialog.
     */
    void setCheckTokenBean(CheckTokenBean checkTokenBean);

    /**
     * The profile is saved: go on to the home screen (or phone binding).
     */
    void navigateAfterRegister();

    /**
     * The server refused the invite code.
     */
    void onInviteCodeFailed(boolean isEmpty, String errContent);
}
