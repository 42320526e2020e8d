package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel;

/**
 * A panel under the chat input, opened by a tap on its trigger view (the face or more button...).
 */
public interface IPanelView {

    /**
     * The id of the view whose tap opens this panel.
     */
    int getBindingTriggerViewId();
}
