// Stand-in for the IM SDK's V2TIMValueCallback: success with a result, or error.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
