// Stand-in for the FaceUnity beauty panel's BodyBeautyControlView: a control panel of the beauty settings.
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BodyBeautyControlView extends FrameLayout {
    public BodyBeautyControlView(Context context) {
        super(context);
    }

    public BodyBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BodyBeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
