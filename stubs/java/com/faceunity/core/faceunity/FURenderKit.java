// Stand-in for the FaceUnity SDK's FURenderKit: holds the AI controller; frames pass through
// unchanged since there is no beauty engine here.
package com.faceunity.core.faceunity;

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;

public class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();
    private final FUAIController aiController = new FUAIController();

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public FUAIController getFUAIController() {
        return aiController;
    }

    /** Without the engine the frame comes back as it went in. */
    public FURenderOutputData renderWithInput(FURenderInputData input) {
        FURenderInputData.FUTexture in = input.getTexture();
        FURenderOutputData.FUTexture out = in == null ? null : new FURenderOutputData.FUTexture(in.getTexId(), input.getWidth(), input.getHeight());
        return new FURenderOutputData(out, null);
    }

    public void release() {
    }
}
