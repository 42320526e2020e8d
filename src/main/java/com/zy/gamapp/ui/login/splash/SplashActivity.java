package com.zy.gamapp.ui.login.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.databinding.ActivitySplashBinding;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.NewLoginActivity;

/**
 * The launcher. A stored session (token and IM userSig, auto-login on) opens the home screen,
 * otherwise the login screen. The extras it was started with (an offline push) go on to that
 * screen, which handles them.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Set by startMain: the account has just been set up, so the home screen opens directly.
     */
    public static final String EXTRA_START_MAIN = "start_main";

    public ActivitySplashBinding binding;

    /**
     * Back to the start, e.g. after logout; clearTask drops every screen still open.
     */
    public static void start(Context context, boolean clearTask) {
        context.startActivity(createIntent(context, clearTask));
    }

    /**
     * After registration: straight to the home screen.
     */
    public static void startMain(Context context, boolean clearTask) {
        Intent intent = createIntent(context, clearTask);
        intent.putExtra(EXTRA_START_MAIN, true);
        context.startActivity(intent);
    }

    /**
     * Starts the splash in a new task, whatever the context is.
     */
    public static void startWithFlag(Context context, boolean clearTask) {
        Intent intent = createIntent(context, clearTask);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent createIntent(Context context, boolean clearTask) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent next;
        if (getIntent().getBooleanExtra(EXTRA_START_MAIN, false) || hasSession()) {
            next = HomeActivity.createIntent(this);
        } else {
            next = new Intent(this, NewLoginActivity.class);
        }
        if (getIntent().getExtras() != null) {
            next.putExtras(getIntent().getExtras());
            next.removeExtra(EXTRA_START_MAIN);
        }
        startActivity(next);
        finish();
    }

    private boolean hasSession() {
        UserInfo user = UserInfo.getInstance();
        return user.isAutoLogin()
                && !TextUtils.isEmpty(user.getToken())
                && !TextUtils.isEmpty(user.getUserSig());
    }
}
