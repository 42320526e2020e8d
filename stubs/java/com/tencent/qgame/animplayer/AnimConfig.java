// Stand-in for VAP's AnimConfig: size and timing of the animation being played.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int videoWidth;
    public int videoHeight;
    public int fps = 20;
    public int totalFrames;
    public boolean isMix;
}
