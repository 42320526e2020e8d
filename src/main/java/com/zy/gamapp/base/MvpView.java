/*
 * Callbacks a presenter makes on its screen for connectivity, loading, errors and messages.
 */
package com.zy.gamapp.base;

public interface MvpView {

    boolean isNetworkConnected();

    void showLoading(String... str);

    void hideLoading();

    void onError(String message);

    void showMessage(String message);

}
