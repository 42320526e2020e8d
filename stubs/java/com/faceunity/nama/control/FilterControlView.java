// Stand-in for the FaceUnity beauty panel's FilterControlView: a control panel of the beauty settings.
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FilterControlView extends FrameLayout {
    public FilterControlView(Context context) {
        super(context);
    }

    public FilterControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
