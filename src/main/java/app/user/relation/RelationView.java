/*
 * Declares callbacks for a screen showing another user's profile and moments and reacting to
 * likes, greetings, block results and failures. Among the code here only RequestGate.canProceed
 * takes it as a parameter, while UserRelationPresenter reports to ProfileView instead.
 */
package app.user.relation;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.UserDetailResponse;

public interface RelationView extends MvpView {
    void showUserInfo(UserDetailResponse user);
    void updateUserDetail(UserDetailResponse detail, boolean fromDialog);
    void showUserName(String userName);
    void doLike();
    void onLikeSuccess();
    void showBlackListTip(String text, String dialog);

    void onSayHelloSuccess();
    void onSayHelloSent(String toUserId);
    void setSayHelloState(boolean allowed);
    void moneyNotEnough();
    void showNoFreeDialog(String info);

    boolean checkBlacklist(long fromUserId, long toUserId);
    void hideLoading4();
    void showDynamics(CheckDynamicResponse resp);
    void onBlockResult(String info);

    void showFailure(int code, String info);
}
