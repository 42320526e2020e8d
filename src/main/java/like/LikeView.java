package like;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;

/**
 * View of the list of users I like.
 */
public interface LikeView extends MvpView {
    void showUserList(GetTargetUsersResponse response);

    void onRemoveSuccess();

    void onRemoveFailed();

    void hideRefresh();
}
