// Stand-in for the FaceUnity beauty panel's LightMakeupControlView: the light makeup panel.
package com.faceunity.nama.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This stub shows nothing, unlike the SDK's panel, which builds its controls.
 */
public class LightMakeupControlView extends FrameLayout {
    public LightMakeupControlView(Context context) {
        super(context);
    }

    public LightMakeupControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightMakeupControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
