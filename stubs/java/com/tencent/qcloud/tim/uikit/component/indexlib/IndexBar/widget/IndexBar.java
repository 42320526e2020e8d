// Stand-in for the Tencent chat UI kit's IndexBar: the contact list's side letter index (a plain View, draws nothing).
package com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndexBar extends View {
    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
