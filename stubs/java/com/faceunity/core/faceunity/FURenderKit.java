// Stand-in for the FaceUnity SDK's FURenderKit: holds the AI controller and the face beauty
// settings; frames pass through unchanged since there is no beauty engine here.
package com.faceunity.core.faceunity;

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.model.facebeauty.FaceBeauty;

public class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();
    private final FUAIController aiController = new FUAIController();
    private final FaceBeauty faceBeauty = new FaceBeauty();

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public FUAIController getFUAIController() {
        return aiController;
    }

    public FaceBeauty getFaceBeauty() {
        return faceBeauty;
    }

    /** Without the engine the frame comes back as it went in. */
    public FURenderOutputData renderWithInput(FURenderInputData input) {
        FURenderInputData.Texture in = input.getTexture();
        FURenderOutputData.FUTexture out = in == null ? null : new FURenderOutputData.FUTexture(in.getTexId(), input.getWidth(), input.getHeight());
        return new FURenderOutputData(out, null);
    }

    public FURenderOutputData render(FURenderInputData input) {
        return renderWithInput(input);
    }

    public void release() {
    }
}
