package app.dynamic.mvp;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.DynamicNotifyCenterResponse;

/**
 * View of one list of interaction notices.
 */
public interface NotifyListView extends MvpView {
    /** firstPage: the list starts over; isMore: the page was asked for by loading more. */
    void showNotifyList(boolean firstPage, DynamicNotifyCenterResponse response, boolean isMore);

    void finishLoading();
}
