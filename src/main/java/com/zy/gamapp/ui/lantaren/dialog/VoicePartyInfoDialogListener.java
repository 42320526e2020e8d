/*
 * Adapts task callbacks for VoicePartyInfoDialog: a success result goes to the dialog's static
 * onRoomNameInput handler, and errors go to CallbackUtils.
 */
package com.zy.gamapp.ui.lantaren.dialog;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

public final class VoicePartyInfoDialogListener implements TaskCallback {
    public final VoicePartyInfoDialog dialog;

    public VoicePartyInfoDialogListener(VoicePartyInfoDialog voicePartyInfoDialog) {
        this.dialog = voicePartyInfoDialog;
    }

    @Override // app.callback.TaskCallback
    public void onError() {
        CallbackUtils.invokeError(this);
    }

    @Override // app.callback.TaskCallback
    public void cancel() {
        CallbackUtils.invokeSuccess(this);
    }

    @Override // app.callback.TaskCallback
    public final void onSuccess(Object obj) {
        // The dialog is passed in explicitly because the handler is static and needs the instance
        // captured at construction.
        VoicePartyInfoDialog.onRoomNameInput(this.dialog, obj);
    }
}
