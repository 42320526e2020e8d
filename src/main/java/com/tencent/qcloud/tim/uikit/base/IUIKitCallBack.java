package com.tencent.qcloud.tim.uikit.base;

/**
 * The answer of a chat kit call: the result, or the module that failed with its code and text.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
