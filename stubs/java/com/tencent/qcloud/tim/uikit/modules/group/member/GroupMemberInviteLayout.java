// Stand-in for the Tencent chat UI kit's GroupMemberInviteLayout: the group invite screen's frame (a plain LinearLayout).
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GroupMemberInviteLayout extends LinearLayout {
    public GroupMemberInviteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
