// Stand-in for the TRTC audio call UI's TRTCAudioLayoutManager: the frame of the call's user avatars (a plain RelativeLayout).
package com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TRTCAudioLayoutManager extends RelativeLayout {
    public TRTCAudioLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
