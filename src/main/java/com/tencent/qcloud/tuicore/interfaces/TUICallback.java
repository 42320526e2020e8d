package com.tencent.qcloud.tuicore.interfaces;

/**
 * The answer of a TUI call that gives no value.
 */
public interface TUICallback {

    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
