package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * The content above the panels (message list and input bar); it gives up the room that the
 * keyboard or an open panel takes.
 */
public class RelativeContentContainer extends RelativeLayout {

    public RelativeContentContainer(Context context) {
        this(context, null);
    }

    public RelativeContentContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
