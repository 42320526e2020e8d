/*
 * Listener for a popup's two buttons, bound to one Activity: confirm passes that activity to
 * NativeLibLoader.closeApp, and cancel hands this same listener back to PopupUtils.bindListener.
 */
package com.zy.gamlib.base.download;

import android.app.Activity;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;

public final class ActivityPopupCallback implements BaseXpopup.OnBtnClickListener {
    public final Activity activity;

    public ActivityPopupCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        NativeLibLoader.closeApp(activity);
    }

    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }
}
