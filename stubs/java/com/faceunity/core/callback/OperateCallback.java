// Stand-in for the FaceUnity SDK's OperateCallback: outcome of registering the engine.
package com.faceunity.core.callback;

public interface OperateCallback {
    void onSuccess(int code, String msg);

    void onFailure(int errCode, String errMsg);
}
