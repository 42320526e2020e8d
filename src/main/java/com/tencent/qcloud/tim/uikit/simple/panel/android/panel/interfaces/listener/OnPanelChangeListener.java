package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.interfaces.listener;

import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.IPanelView;

/**
 * Told what the area under the chat input shows: the soft keyboard, one of the panels, or nothing.
 */
public interface OnPanelChangeListener {

    void onKeyboard();

    void onNone();

    void onPanel(IPanelView panel);

    /**
     * The panel's size changed while it is shown (visible) or hidden.
     */
    void onPanelSizeChange(IPanelView panel, boolean visible, int oldWidth, int oldHeight, int width, int height);
}
