// Stand-in for the FaceUnity beauty panel's CheckGroup: a row of check boxes.
package com.faceunity.nama.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CheckGroup extends LinearLayout {
    public CheckGroup(Context context) {
        super(context);
    }

    public CheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
