// Stand-in for the FaceUnity beauty panel's FaceBeautySkinControlView: a control panel of the beauty settings.
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FaceBeautySkinControlView extends FrameLayout {
    public FaceBeautySkinControlView(Context context) {
        super(context);
    }

    public FaceBeautySkinControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceBeautySkinControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
