package blacklist;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;

/** 黑名单 视图接口 */
public interface BlacklistView extends MvpView {

    /** One page of blocked users. */
    void onBlacklistLoaded(GetTargetUsersResponse page);

    /** The chosen user is no longer blocked. */
    void onRemoveSuccess();
}
