package com.zy.gamapp.ui.chat.greet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The greeting settings as the chat input's "add quick message" opens them: GreetEditActivity
 * with the voice page of the quick-message sheet already open.
 */
public class GreetAudioActivity extends GreetEditActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, GreetAudioActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openQuickChat(1);
    }
}
