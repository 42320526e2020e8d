package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * One panel of the PanelContainer (emoji, more actions, recording), with the id of the view that
 * opens it; hidden until the PanelSwitchHelper shows it.
 */
public class PanelView extends FrameLayout implements IPanelView {

    private int triggerViewId = NO_ID;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setTriggerViewId(int id) {
        triggerViewId = id;
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getParent() instanceof PanelContainer) {
            ((PanelContainer) getParent()).onPanelSizeChanged(this, oldw, oldh, w, h);
        }
    }
}
