/*
 * View contract through which a loaded visitor page is delivered to the screen.
 */
package app.visitor;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse;

public interface VisitorListView extends MvpView {
    void showUsers(GetTargetUsersResponse response);
}
