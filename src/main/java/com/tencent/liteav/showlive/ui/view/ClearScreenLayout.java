/*
 * Watches touches on their way to its children and takes over a mostly horizontal drag. On
 * release, a long enough drag to the right slides every child off by the layout's width, and one
 * to the left slides them back; cleared records which state was last chosen.
 */
package com.tencent.liteav.showlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the views drawn over a video; a horizontal swipe to the right slides them away (clear
 * screen), a swipe to the left brings them back.
 */
public class ClearScreenLayout extends FrameLayout {
    private float downX;
    private float downY;
    private boolean cleared;

    public ClearScreenLayout(Context context) {
        super(context);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCleared() {
        return cleared;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            // Takes the gesture only once the drag is past an eighth of the width and more than
            // twice its vertical travel; on a 1080 px wide layout that means over 135 px sideways,
            // so taps and vertical scrolls stay with the children.
            return Math.abs(dx) > getWidth() / 8f && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 8f) {
                setCleared(dx > 0);
            }
        }
        // Returns true so the rest of the gesture, up to ACTION_UP, keeps coming here; a drag
        // shorter than an eighth of the width changes nothing.
        return true;
    }

    private void setCleared(boolean clear) {
        cleared = clear;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().translationX(clear ? getWidth() : 0).setDuration(200).start();
        }
    }
}
