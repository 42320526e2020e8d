package topic;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;

/**
 * View of my moments: a page of them (the page number is the view's own).
 */
public interface MyDynamicView extends MvpView {
    void showMomentList(CheckDynamicResponse checkDynamicResponse);
}
