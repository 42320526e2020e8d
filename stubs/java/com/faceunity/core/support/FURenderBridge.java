// Stand-in for the FaceUnity SDK's FURenderBridge: hands out the controllers of the models.
package com.faceunity.core.support;

import com.faceunity.core.controller.bodyBeauty.BodyBeautyController;

public class FURenderBridge {
    private static final FURenderBridge INSTANCE = new FURenderBridge();
    public final BodyBeautyController mBodyBeautyController = new BodyBeautyController();

    public static FURenderBridge getInstance() {
        return INSTANCE;
    }
}
