package com.tencent.qcloud.tim.uikit.base;

/**
 * The answer of a message page load: the messages and whether they are older ones loaded on top.
 */
public interface UIChatKitCallBack {

    void onSuccess(Object data, boolean isLoadMore);

    void onError(String module, int errCode, String errMsg);
}
