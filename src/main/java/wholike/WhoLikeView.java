package wholike;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;

/**
 * View of the "who likes me" list: pages of users and the result of liking one back.
 */
public interface WhoLikeView extends MvpView {
    void onUsersLoaded(GetTargetUsersResponse data);

    void onLikeResult(int position);

    void onUnlikeResult(int position);
}
