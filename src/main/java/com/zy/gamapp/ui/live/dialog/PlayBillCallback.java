/*
 * Adapts a TaskCallback result back to LivePlaybillDialog. It captures the play bill, the dialog
 * and the list position when created. On success it passes them, with the result object, to
 * LivePlaybillDialog.confirmBillNameAt, while error and cancel are routed through CallbackUtils.
 */
package com.zy.gamapp.ui.live.dialog;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

import com.zy.gamapp.ui.live.bean.PlayBill;

public final class PlayBillCallback implements TaskCallback {
    public final PlayBill playBill;
    public final LivePlaybillDialog dialog;
    public final int position;

    public PlayBillCallback(PlayBill playBill, LivePlaybillDialog dialog, int position) {
        this.playBill = playBill;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onSuccess(Object o) {
        LivePlaybillDialog.confirmBillNameAt(playBill, dialog, position, o);
    }

    @Override
    public void onError() {
        CallbackUtils.invokeError(this);
    }

    @Override
    public void cancel() {
        CallbackUtils.invokeSuccess(this);
    }
}
