/*
 * Guide popup that places its image below the status bar and closes on any touch.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 新手引导弹窗
 */
public class ClearMessageGuideDialog extends BasePopupView {
    public ImageView guideImg;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_clear_message_guide;
    }

    public ClearMessageGuideDialog(Context context) {
        super(context);
        // The top margin is the status bar height plus 5 dp; a 72 px bar at density 3 gives 72 +
        // 15 = 87 px.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        guideImg = findViewById(R.id.guide_img);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) guideImg.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.topMargin = statusBarHeight + ConvertUtils.dp2px(5);
        guideImg.requestLayout();
    }

    /**
     * Returns the same layout as getImplLayoutId.
     */
    @Override
    public int getInnerLayoutId() {
        return R.layout.dialog_clear_message_guide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event, including the first down, dismisses the popup before the default
        // handling runs.
        dismiss();
        return super.onTouchEvent(event);
    }
}
