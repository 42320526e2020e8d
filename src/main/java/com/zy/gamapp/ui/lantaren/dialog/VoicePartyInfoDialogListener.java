package com.zy.gamapp.ui.lantaren.dialog;

import app.callback.CallbackUtils;
import callback.NumberInputListener;

/**
 * Forwards number-input callbacks from the input to the voice party dialog.
 */
public final class VoicePartyInfoDialogListener implements NumberInputListener {
    public final VoicePartyInfoDialog dialog;

    public VoicePartyInfoDialogListener(VoicePartyInfoDialog voicePartyInfoDialog) {
        this.dialog = voicePartyInfoDialog;
    }

    @Override // callback.NumberInputListener
    public void onError() {
        CallbackUtils.invokeError(this);
    }

    @Override // callback.NumberInputListener
    public void cancel() {
        // Cancelling is reported as success, not error.
        CallbackUtils.invokeSuccess(this);
    }

    @Override // callback.NumberInputListener
    public final void accept(Object obj) {
        // Input goes to the dialog's room-name handler.
        VoicePartyInfoDialog.onRoomNameInput(this.dialog, obj);
    }
}
