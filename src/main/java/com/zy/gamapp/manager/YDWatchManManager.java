package com.zy.gamapp.manager;

import android.view.View;

import com.cy.yuetian.R;

/**
 * The anti-cheat token that login, phone binding, matching and location reports send as
 * ydAntiCheatToken, and the scene tags of the views whose taps it watches.
 *
 * The anti-cheat SDK is not part of this build: there is no token to collect, so every request
 * answers at once with an empty token (the server takes the request as carrying none), and views
 * are only tagged with their scene.
 */
public final class YDWatchManManager {

    /** Scene of the login screen. */
    public static final String sceneTag = "login";
    /** Scene of taps on another user (say hello, profile). */
    public static final String sceneTagUser = "user";
    /** Scene of starting a video call. */
    public static final String sceneTagVideo = "video";
    /** Scene of sending a chat message. */
    public static final String TAG_SEND = "send";

    private static final String NO_TOKEN = "";

    private YDWatchManManager() {
    }

    public interface IResultCallback {
        void onCallback(String token);
    }

    public interface TokenCallback {
        void onToken(String token);
    }

    public static void getToken(IResultCallback callback) {
        deliver(callback);
    }

    public static void getAntiCheatToken(IResultCallback callback) {
        deliver(callback);
    }

    /**
     * Token for a sign-in or binding (scene A).
     */
    public static void startSceneA(IResultCallback callback) {
        deliver(callback);
    }

    /**
     * Token for an action inside the app (scene B); a null callback only starts the scene.
     */
    public static void startSceneB(IResultCallback callback) {
        deliver(callback);
    }

    public static void requestAntiCheatToken(TokenCallback callback) {
        if (callback != null) {
            callback.onToken(NO_TOKEN);
        }
    }

    /**
     * Marks the view with the scene its taps belong to.
     */
    public static void bindViewTag(View view, String sceneTag) {
        if (view != null) {
            view.setTag(R.id.yd_scene_tag, sceneTag);
        }
    }

    public static void watchView(View view, String sceneTag) {
        bindViewTag(view, sceneTag);
    }

    private static void deliver(IResultCallback callback) {
        if (callback != null) {
            callback.onCallback(NO_TOKEN);
        }
    }
}
