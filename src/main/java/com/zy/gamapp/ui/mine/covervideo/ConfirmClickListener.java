package com.zy.gamapp.ui.mine.covervideo;

import android.app.Activity;

import com.zy.gamapp.dialogs.BaseXpopup;

/**
 * The cover video is under review and cannot be changed: acknowledging the notice leaves the
 * page.
 */
public class ConfirmClickListener implements BaseXpopup.OnBtnClickListener {

    private final Activity activity;

    public ConfirmClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm() {
        activity.finish();
    }

    @Override
    public void cancel() {
        activity.finish();
    }
}
