// Stand-in for the one-click carrier login SDK's engine: no carrier network here, so init, prefetch and the auth page answer "unavailable" and the app offers its other logins.
package impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.AuthOpenListener;
import callback.AuthResultListener;
import callback.InitListener;
import callback.LoginListener;
import callback.SdkCallback;
import callback.TokenListener;
import config.AuthThemeConfig;

public class SdkImpl {
    /** The SDK's "no carrier network / not available" answer. */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE = "{\"innerCode\":1023,\"innerDesc\":\"one-click login is not available on this device\"}";
    private static final SdkImpl INSTANCE = new SdkImpl();

    private final Handler main = new Handler(Looper.getMainLooper());
    private SdkCallback callback;
    private LoginListener listener;
    private AuthThemeConfig portraitTheme;
    private AuthThemeConfig landscapeTheme;
    private boolean smsEnabled;
    private boolean unicomEnabled = true;

    public static SdkImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores type, context and appId and always posts CODE_UNAVAILABLE to the main looper, so the
     * listener runs after this call returns; the real SDK can succeed here.
     */
    public void initSdk(int type, Context context, String appId, InitListener initListener) {
        main.post(() -> initListener.onResult(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void requestToken(int type, TokenListener tokenListener) {
        main.post(() -> tokenListener.onResult(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void requestAuth(boolean finishOnLogin, AuthOpenListener openListener, AuthResultListener resultListener) {
        main.post(() -> openListener.onResult(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void prefetch() {
        // the auth page never opened, so there is no number to log in with
        if (listener != null) {
            LoginListener l = listener;
            main.post(() -> l.onEvent(0, CODE_UNAVAILABLE, UNAVAILABLE));
        }
    }

    public void setCallback(SdkCallback callback) {
        this.callback = callback;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * The themes are only held until quitAuthPage or clearCache, and this stub draws no auth page
     * from them.
     */
    public void setAuthTheme(AuthThemeConfig portrait, AuthThemeConfig landscape, AuthThemeConfig other) {
        this.portraitTheme = portrait;
        this.landscapeTheme = landscape != null ? landscape : other;
    }

    public void setSmsEnabled(boolean enabled) {
        this.smsEnabled = enabled;
    }

    public void setUnicomEnabled(boolean enabled) {
        this.unicomEnabled = enabled;
    }

    public void cancelRequest() {
        main.removeCallbacksAndMessages(null);
    }

    public void quitAuthPage() {
        portraitTheme = null;
        landscapeTheme = null;
        listener = null;
        callback = null;
    }

    public void clearCache() {
        portraitTheme = null;
        landscapeTheme = null;
    }
}
