package app.recharge;

import com.zy.gamapp.base.BasePresenter;

/**
 * Presenter bound to Object. It declares no members.
 */
public class PlaceholderPresenter extends BasePresenter<Object> {
}
