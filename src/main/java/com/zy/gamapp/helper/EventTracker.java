package com.zy.gamapp.helper;

import android.content.Context;

import com.zy.gamapp.dialogs.BaseXpopup;

import app.callback.TaskCallback;

/**
 * The buttons of the update dialog: confirm hands the download address to the listener, which
 * downloads and installs the new version; cancel only closes the dialog.
 */
public final class EventTracker implements BaseXpopup.OnBtnClickListener {

    private final String updateUrl;
    private final TaskCallback<String> listener;

    public EventTracker(DialogHelper helper, Context context, String updateUrl, TaskCallback<String> listener) {
        this.updateUrl = updateUrl;
        this.listener = listener;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void confirm() {
        if (listener != null) {
            listener.onSuccess(updateUrl);
        }
    }
}
