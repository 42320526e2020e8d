// Stand-in for TUICore's LivePKPlayNameView (the names of the two anchors in a live PK): a plain
// horizontal row that include_live_pk inflates; the code calls none of its members.
package com.tencent.qcloud.tuicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LivePKPlayNameView extends LinearLayout {
    public LivePKPlayNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
