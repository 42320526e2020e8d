// Stand-in for the FaceUnity beauty panel's FaceUnityView: the panel bound to its BeautyData; it
// follows the host's resume/pause.
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.faceunity.nama.data.BeautyData;

public class FaceUnityView extends LinearLayout {
    private BeautyData data;
    private boolean resumed;

    public FaceUnityView(Context context) {
        super(context);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceUnityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindData(BeautyData data) {
        this.data = data;
    }

    public BeautyData getData() {
        return data;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }
}
