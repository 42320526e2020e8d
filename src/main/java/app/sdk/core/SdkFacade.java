/*
 * Gives callers one lazily created singleton whose methods mostly forward to SdkImpl's singleton,
 * with small adjustments. initSdk passes the application context and a leading 0, and requestToken
 * passes 0. setAuthTheme logs the first config and adds null as a third argument. setDebugMode
 * instead stores the flag in AppState and passes it to the imported logging helpers.
 */
package app.sdk.core;

import android.content.Context;

import callback.AuthOpenListener;
import callback.AuthResultListener;
import callback.InitListener;
import callback.LoginListener;
import callback.SdkCallback;
import callback.TokenListener;

import config.AuthThemeConfig;

import impl.SdkImpl;

import util.Logger;

import com.cmic.gen.sdk.auth.c;
import com.sdk.base.module.manager.SDKManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

public class SdkFacade {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object;
     * without it another thread could see a non-null reference before the constructor finished.
     */
    public static volatile SdkFacade instance;

    public static SdkFacade getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SdkFacade.class) {
                if (instance == null) {
                    instance = new SdkFacade();
                }
            }
        }
        return instance;
    }

    public void requestAuth(boolean input, AuthOpenListener listener, AuthResultListener resultListener) {
        SdkImpl.getInstance().requestAuth(input, listener, resultListener);
    }

    public void setCallback(SdkCallback callback) {
        SdkImpl.getInstance().setCallback(callback);
    }

    /**
     * 设置授权主题
     */
    public void setAuthTheme(AuthThemeConfig config, AuthThemeConfig otherConfig) {
        // config.toString() runs before the delegate call, so a null config throws
        // NullPointerException here and never reaches SdkImpl.
        Logger.d("UIShanYanTask", "setAuthThemeConfig shanPortraitYanUIConfig", config.toString());
        SdkImpl.getInstance().setAuthTheme(config, otherConfig, null);
    }

    public void prefetch() {
        SdkImpl.getInstance().prefetch();
    }

    /**
     * 设置调试模式
     */
    public void setDebugMode(boolean enable) {
        AppState.debugMode = enable;
        SDKManager.setDebug(enable);
        UniAccountHelper.getInstance().setLogEnable(enable);
        c.setDebugMode(enable);
    }

    public void requestToken(TokenListener listener) {
        SdkImpl.getInstance().requestToken(0, listener);
    }

    public void cancelRequest() {
        SdkImpl.getInstance().cancelRequest();
    }

    public void quitAuthPage() {
        SdkImpl.getInstance().quitAuthPage();
    }

    public void setUnicomEnabled(boolean enable) {
        SdkImpl.getInstance().setUnicomEnabled(enable);
    }

    public void clearCache() {
        SdkImpl.getInstance().clearCache();
    }

    public void setListener(LoginListener listener) {
        SdkImpl.getInstance().setListener(listener);
    }

    public void initSdk(Context context, String key, InitListener listener) {
        // Only the application context is handed on, so an Activity passed in is not forwarded; a
        // null context throws here.
        SdkImpl.getInstance().initSdk(0, context.getApplicationContext(), key, listener);
    }

    public void setSmsEnabled(boolean enable) {
        SdkImpl.getInstance().setSmsEnabled(enable);
    }
}
