// Stand-in for Honor push's result callback.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T data);

    void onFailure(int code, String msg);
}
