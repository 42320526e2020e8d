package app.recharge;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.MvpView;

/**
 * Presenter of a static screen: it only holds the screen between attach and detach.
 */
public class PlaceholderPresenter extends BasePresenter<MvpView> {
}
