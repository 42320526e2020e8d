package app.dynamic.mvp;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;

/**
 * The moments grid of one user: pages of moments and the result of liking the user.
 */
public interface DynamicImagePreviewView extends MvpView {
    /** isClearAll: the page is the first one and replaces the grid. */
    void onMomentsLoaded(boolean isClearAll, CheckDynamicResponse response);

    void onLikeSuccess(String userId);
}
