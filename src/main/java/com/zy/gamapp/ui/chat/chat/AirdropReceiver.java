/*
 * Routes one ChatFragment's task results. A successful result is cast to Airdrop and passed to
 * ChatFragment.handleAirdrop together with the fragment, while onError and cancel are handed to
 * CallbackUtils.
 */
package com.zy.gamapp.ui.chat.chat;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

import com.tencent.qcloud.tim.uikit.modules.message.Airdrop;

public final class AirdropReceiver implements TaskCallback {
    public final ChatFragment chatFragment;

    public AirdropReceiver(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override // app.callback.TaskCallback
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the task delivers anything other than an Airdrop.
        ChatFragment.handleAirdrop(this.chatFragment, (Airdrop) obj);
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
