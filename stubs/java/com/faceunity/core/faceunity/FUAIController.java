// Stand-in for the FaceUnity SDK's AI controller: loaded processors are listed; with no engine,
// nothing is ever tracked.
package com.faceunity.core.faceunity;

import com.faceunity.core.enumeration.FUAITypeEnum;
import java.util.HashMap;
import java.util.Map;

public class FUAIController {
    private final Map<FUAITypeEnum, String> loaded = new HashMap<>();

    public void loadAIProcessor(String path, FUAITypeEnum type) {
        loaded.put(type, path);
    }

    public int isTracking() {
        return 0;
    }

    public int humanProcessorGetNumResults() {
        return 0;
    }

    public int handProcessorGetNumResults() {
        return 0;
    }
}
