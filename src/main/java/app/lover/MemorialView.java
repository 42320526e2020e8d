/*
 * MVP view callback that receives memorial days loaded by MemorialPresenter.
 */
package app.lover;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.MemorialResponse;

public interface MemorialView extends MvpView {

    void showMemorialDays(MemorialResponse memorialResponse);
}
