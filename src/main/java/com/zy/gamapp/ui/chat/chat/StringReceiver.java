/*
 * Routes one ChatFragment's task results. A success value is cast to String and passed to
 * ChatFragment.accessHandleTextResult with the fragment, while onError and cancel are handed to
 * CallbackUtils.
 */
package com.zy.gamapp.ui.chat.chat;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

public final class StringReceiver implements TaskCallback {
    public final ChatFragment chatFragment;

    public StringReceiver(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override // app.callback.TaskCallback
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the task delivers a value other than a String.
        ChatFragment.accessHandleTextResult(this.chatFragment, (String) obj);
    }

    @Override // app.callback.TaskCallback
    public void onError() {
        CallbackUtils.invokeError(this);
    }

    @Override // app.callback.TaskCallback
    public void cancel() {
        CallbackUtils.invokeSuccess(this);
    }
}
