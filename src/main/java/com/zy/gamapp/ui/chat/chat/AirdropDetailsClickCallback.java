package com.zy.gamapp.ui.chat.chat;

import android.text.TextUtils;

import app.callback.TaskCallback;

/**
 * A tap on a grab in the airdrop details sheet: opens the card of the user who grabbed it.
 */
public final class AirdropDetailsClickCallback implements TaskCallback<String> {
    public final ChatFragment chatFragment;

    public AirdropDetailsClickCallback(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onSuccess(String userId) {
        if (TextUtils.isEmpty(userId) || chatFragment.getActivity() == null) {
            return;
        }
        ((ChatPresenter) ChatFragment.getPresenterOf(chatFragment)).requestLiveUserCard(chatFragment.getActivity(), userId, "");
    }
}
