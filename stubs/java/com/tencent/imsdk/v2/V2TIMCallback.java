// Stand-in for the IM SDK's V2TIMCallback: success or error of a call without a result.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
