package com.tencent.qcloud.tim.uikit.component.action;

/**
 * An entry of a message's long-press menu: its name and icon.
 */
public class PopMenuAction {

    private String actionName;
    private int iconResId;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
