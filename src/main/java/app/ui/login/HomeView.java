package app.ui.login;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.model.responseBean.DiallingResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.UserFateResponse;

import java.util.List;

/**
 * 视图接口
 */
public interface HomeView extends MvpView {
    void onSmsCodeError(String msg);

    void onLoginError(String errMsg);

    void onSignTaskUpdated(SignInResponse.DaySignTasksBean task, boolean completed);

    void onSignInSuccess(SignInResponse data);

    void onTokenError(String errMsg);

    void onCheckToken(CheckTokenBean data);

    /**
     * The dial response arrives together with the task id and phone number it belongs to.
     */
    void onDialResult(DiallingResponse data, int taskId, String phoneNumber);

    void onLoginStart();

    void onFateList(List<UserFateResponse.UserFate> fates);

    /**
     * Carries the new coin total, not a change amount.
     */
    void onCoinsUpdated(int coins);

    void onFinished();

    void onBanned(BannedRecord data);

    /**
     * isReconnect separates rejoining a room from a first join.
     */
    void onRoomJoined(String roomId, String roomName, int teamCode, String teamName, boolean isReconnect);

    void updateUnread(int unreadCount);
}
