package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.interfaces.listener.OnPanelChangeListener;

/**
 * Holds the PanelViews under the chat input and shows at most one of them at a time.
 */
public class PanelContainer extends FrameLayout {

    private OnPanelChangeListener listener;

    public PanelContainer(Context context) {
        this(context, null);
    }

    public PanelContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    void onPanelSizeChanged(PanelView panel, int oldWidth, int oldHeight, int width, int height) {
        if (listener != null) {
            listener.onPanelSizeChange(panel, panel.getVisibility() == VISIBLE, oldWidth, oldHeight, width, height);
        }
    }

    public void setOnPanelChangeListener(OnPanelChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The panel opened by the view with this id, or null.
     */
    public PanelView findPanelByTrigger(int triggerViewId) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PanelView && ((PanelView) child).getBindingTriggerViewId() == triggerViewId) {
                return (PanelView) child;
            }
        }
        return null;
    }

    /**
     * Shows the panel and hides the others; null hides them all.
     */
    public void showPanel(@Nullable PanelView panel) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PanelView) {
                child.setVisibility(child == panel ? VISIBLE : GONE);
            }
        }
        setVisibility(panel == null ? GONE : VISIBLE);
    }
}
