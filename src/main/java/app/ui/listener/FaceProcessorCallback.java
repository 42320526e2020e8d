/*
 * Receives processed results with a processor type and human count, plus reset, release and point
 * events.
 */
package app.ui.listener;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

public interface FaceProcessorCallback {
    void onProcessed(FUAIProcessorEnum processorEnum,int humanNum);
    void onReset();
    void onRelease();
    void onPointChanged(double x, double y);
}
