/*
 * Display callbacks for a certification result page, each taking the text or code to show for one
 * outcome state.
 */
package com.zy.gamapp.ui.mine.certification;

import com.zy.gamapp.base.MvpView;

public interface ResultView extends MvpView {

    void onCertified();

    void showVerifyStatus(String message);

    void showCertifyUrl(String url);

    void showResultError(int code, String message);

    void showPendingStatus(String message);

    void showRejectReason(String reason);

    void showAuthFailure(String message);

    void showRetryHint(String message);
}
