/*
 * Carries a wish-gift dialog and a gift id into a TaskCallback. A successful result is handed,
 * with both, to LiveWishGiftDialog.setThankContentOf, while error and cancel go through
 * CallbackUtils.
 */
package com.zy.gamapp.ui.live.dialog;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

public final class WishTextCallback implements TaskCallback {
    public final LiveWishGiftDialog dialog;
    public final int giftId;

    public WishTextCallback(LiveWishGiftDialog dialog, int giftId) {
        this.dialog = dialog;
        this.giftId = giftId;
    }

    @Override
    public final void onSuccess(Object data) {
        LiveWishGiftDialog.setThankContentOf(dialog, giftId, data);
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
