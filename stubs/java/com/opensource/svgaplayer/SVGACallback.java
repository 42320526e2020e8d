// Stand-in for SVGAPlayer's SVGACallback: told when an animation pauses, ends, repeats or steps.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    default void onStep(int frame, double percentage) {
    }
}
