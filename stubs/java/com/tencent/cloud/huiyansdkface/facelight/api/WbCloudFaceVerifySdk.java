// Stand-in for Tencent Huiyan's face-verify SDK: no camera liveness check runs here, so every check finishes unsuccessful ("not available").
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public class WbCloudFaceVerifySdk {
    public static final String CODE_UNAVAILABLE = "41000";

    public interface FaceVerifyResultListener {
        void onFinish(WbFaceVerifyResult result);
    }

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void startWbFaceVerifySdk(Context context, String faceId, String orderNo, String sign, String nonce,
                                     FaceVerifyResultListener listener) {
        // faceId, orderNo, nonce and context go unused; only sign is copied into the failed
        // result.
        WbFaceVerifyResult result = new WbFaceVerifyResult();
        result.setIsSuccess(false);
        result.setSign(sign);
        result.setError(CODE_UNAVAILABLE, "face verification is not available on this device");
        main.post(() -> listener.onFinish(result));
    }
}
