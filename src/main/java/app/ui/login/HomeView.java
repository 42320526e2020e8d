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
    void onSignInTaskClaimed(SignInResponse.DaySignTasksBean task, boolean completed);

    void onSignInSuccess(SignInResponse data);

    void onCheckToken(CheckTokenBean data);

    /**
     * The dial response arrives together with the call type and the user it was sent to.
     */
    void onDialSuccess(DiallingResponse data, int type, String userId);

    void onLoginStart();

    void showTodayFate(List<UserFateResponse.UserFate> fates);

    void onFinished();

    void onBanned(BannedRecord data);

    void updateUnread(int unreadCount);

    /**
     * The first conversation with unread messages, to jump to it.
     */
    void showUnreadConversation(String faceUrl, String showName, int unreadCount, String userId, boolean isGroup);

    /**
     * Unread moment notifications, as a string.
     */
    void onDynamicUnread(String count);

    void onLiveStatus(String data);

    void onDownloadProgress(int progress);

    void onDownloadComplete(String filePath);
}
