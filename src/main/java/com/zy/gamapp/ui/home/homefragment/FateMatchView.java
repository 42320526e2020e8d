/*
 * Callbacks a presenter uses to report a match request to its screen: loading state, success or
 * result data, and failure.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.FateMatchResponse;

public interface FateMatchView extends MvpView {

    void showMatchSuccess(FateMatchResponse fateMatchResponse);

    void showMatchLoading(boolean isLoading);

    void showMatchResult(FateMatchResponse fateMatchResponse);

    void showMatchFailure();

    void hideMatchLoading();
}
