/*
 * Callbacks the presenter uses to report back to its screen: user detail, moment pages, like
 * results, greeting failures, low-balance and no-free-quota prompts, and the like state after an
 * unblock.
 */
package app.user.relation;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.UserDetailResponse;

public interface ProfileView extends MvpView {
    void showFailure(int t, String info);

    void moneyNotEnough();

    void showNoFreeDialog(String info);

    void onLikeSuccess();

    void showUserDetail(UserDetailResponse resBean);

    void getDataFail();

    void doLike();

    void setLiked(boolean liked);

    void showDynamicList(CheckDynamicResponse resBean);
}
