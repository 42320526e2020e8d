package com.tencent.qcloud.tim.uikit.base;

/**
 * The typed answer of a chat kit call.
 */
public interface IUIKitCallback<T> {

    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
