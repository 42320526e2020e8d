// Stand-in for Tencent Huiyan's WbFaceVerifyResult: the outcome of a face check.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

public class WbFaceVerifyResult implements Serializable {
    private boolean isSuccess;
    private String sign;
    /**
     * The stub SDK's startWbFaceVerifySdk never sets liveRate, similarity or userImageString, so
     * they stay null.
     */
    private String liveRate;
    private String similarity;
    private String userImageString;
    private String errorCode;
    private String errorReason;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean success) {
        this.isSuccess = success;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getUserImageString() {
        return userImageString;
    }

    public void setUserImageString(String userImageString) {
        this.userImageString = userImageString;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setError(String code, String reason) {
        this.errorCode = code;
        this.errorReason = reason;
    }
}
