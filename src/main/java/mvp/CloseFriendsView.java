package mvp;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CloseFriendsResponse;

import java.util.List;

/**
 * View of the close friends list (users with intimacy with me).
 */
public interface CloseFriendsView extends MvpView {
    void onFriendsLoaded(List<CloseFriendsResponse.UserNetizen> userNetizens, boolean isRefresh);

    void onFriendRemoved(int position);

    void finishRefresh();
}
