// Stand-in for the Tencent chat UI kit's UIKitVideoView: the player of the video viewer screen (a plain VideoView).
package com.tencent.qcloud.tim.uikit.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UIKitVideoView extends VideoView {
    public UIKitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
