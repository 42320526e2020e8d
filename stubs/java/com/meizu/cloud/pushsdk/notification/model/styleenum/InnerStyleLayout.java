// Stand-in for Meizu push's InnerStyleLayout: the expanded layouts of a notification.
package com.meizu.cloud.pushsdk.notification.model.styleenum;

public enum InnerStyleLayout {
    NOTIFICATION_STYLE(0), EXPANDABLE_STANDARD(1), EXPANDABLE_TEXT(2), EXPANDABLE_PIC(3), EXPANDABLE_VIDEO(4);

    private final int code;

    InnerStyleLayout(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
