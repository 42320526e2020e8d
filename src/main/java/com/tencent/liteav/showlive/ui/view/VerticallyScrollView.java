package com.tencent.liteav.showlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * The anchor screen's popularity banner (showlive_show_anchor_function_view's bannerPopularity):
 * shows its lines one at a time, each new one scrolling up from below as the last leaves at the top.
 */
public class VerticallyScrollView extends ViewFlipper {
    public VerticallyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(scroll(1f, 0f));
        setOutAnimation(scroll(0f, -1f));
    }

    private static Animation scroll(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }
}
