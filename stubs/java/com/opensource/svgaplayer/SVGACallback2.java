// Stand-in for the player's SVGACallback2: an SVGACallback that is also told of the start; every
// step is optional.
package com.opensource.svgaplayer;

public interface SVGACallback2 extends SVGACallback {
    default void onStart() {
    }

    @Override
    default void onPause() {
    }

    @Override
    default void onFinished() {
    }

    @Override
    default void onRepeat() {
    }
}
