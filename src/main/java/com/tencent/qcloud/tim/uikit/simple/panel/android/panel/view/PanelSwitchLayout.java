package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.PanelContainer;

/**
 * The chat's content and, under it, the PanelContainer: a vertical column whose panel part the
 * PanelSwitchHelper opens and closes.
 */
public class PanelSwitchLayout extends LinearLayout {

    public PanelSwitchLayout(Context context) {
        this(context, null);
    }

    public PanelSwitchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The panel container among the children, or null.
     */
    public PanelContainer getPanelContainer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PanelContainer) {
                return (PanelContainer) child;
            }
        }
        return null;
    }
}
