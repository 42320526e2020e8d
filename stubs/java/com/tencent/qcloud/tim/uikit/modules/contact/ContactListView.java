// Stand-in for the Tencent chat UI kit's ContactListView: the contact list's frame (a plain LinearLayout).
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ContactListView extends LinearLayout {
    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
