/*
 * MVP view callback that receives the guard list loaded by GuardPresenter.
 */
package app.lover;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.GuardResponse;

public interface GuardListView extends MvpView {

    void showGuardList(GuardResponse guardResponse);
}
