package com.zy.gamapp.helper;

import android.app.Activity;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;

/**
 * Keeps the activity for confirm, so the reference lives as long as this callback does. Cancel
 * passes this callback to PopupUtils.bindListener.
 */
public final class ActivityDialogCallback implements BaseXpopup.OnBtnClickListener {
    public final Activity activity;

    public ActivityDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        DialogHelper.startCertification(activity);
    }

    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }
}
