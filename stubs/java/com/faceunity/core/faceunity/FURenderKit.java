// Stand-in for the FaceUnity SDK's FURenderKit: holds the AI controller; frames pass through
// unchanged since there is no beauty engine here.
package com.faceunity.core.faceunity;

public class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();
    private final FUAIController aiController = new FUAIController();

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public FUAIController getFUAIController() {
        return aiController;
    }

    public void release() {
    }
}
