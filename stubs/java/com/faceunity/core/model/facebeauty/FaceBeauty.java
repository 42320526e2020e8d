// Stand-in for the FaceUnity SDK's FaceBeauty: the face beauty settings the render kit applies
// (kept here; no engine renders them).
package com.faceunity.core.model.facebeauty;

public class FaceBeauty {
    private int blurType;
    private boolean enableBlurUseMask;

    public int getBlurType() {
        return blurType;
    }

    public void setBlurType(int blurType) {
        this.blurType = blurType;
    }

    public void setEnableBlurUseMask(boolean enableBlurUseMask) {
        this.enableBlurUseMask = enableBlurUseMask;
    }
}
