/*
 * View contract that LiveThankPresenter calls with the fetched thank-user response.
 */
package app.live;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.ui.live.bean.LiveThankResponse;

public interface LiveThankView extends MvpView {
    void showThankUsers(LiveThankResponse thankResponse);
}
