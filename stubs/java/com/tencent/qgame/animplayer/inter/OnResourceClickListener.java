// Stand-in for VAP's OnResourceClickListener: told of a click on a named resource in the video.
package com.tencent.qgame.animplayer.inter;

public interface OnResourceClickListener {
    void onClick(Object resource);
}
