// Stand-in for vivo push's IPushActionListener: result of turning push on or off (0 = done).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
