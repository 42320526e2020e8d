/*
 * Lets the user drag the frame's one shown child panel by changing the frame's translation,
 * clamped so the panel stays inside the parent. A touch that never moves past the touch slop
 * counts as a click. A down outside every visible child is refused in dispatchTouchEvent, so it
 * goes to the views underneath. onInterceptTouchEvent records the down point, so a drag that
 * starts over a clickable child can be taken from that child once the finger passes the slop.
 */
package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A frame the user can drag around inside its parent (the floating video of the chat); a tap
 * without a drag is a click.
 */
public class DraggableFrameLayout extends FrameLayout {

    /**
     * The distance in pixels a finger must move before the touch counts as a drag.
     */
    private final int touchSlop;
    /**
     * The raw screen point of the down and the translation at that moment; each move adds the
     * finger's offset to these.
     */
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public DraggableFrameLayout(Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The frame fills the message list: a touch beside its shown panel goes on to the list below. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false on the down means this frame receives none of that gesture's later
        // events.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !onShownChild(ev.getX(), ev.getY())) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean onShownChild(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // Child bounds and ev.getX/getY are both in this frame's coordinates; the right and
            // bottom edges count as outside.
            if (c.getVisibility() == VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Called directly so the start point and translation are set even when a child goes on
            // to handle the touch.
            onTouchEvent(ev);
            return false;
        }
        // Raw coordinates are used because the frame's own coordinates shift as its translation
        // changes.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && movedBeyondSlop(ev);
    }

    private boolean movedBeyondSlop(MotionEvent ev) {
        // For example, with a slop of 16 px, a move of 10 px across and 20 px down counts as
        // beyond it.
        return Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once started, a drag goes on even if the finger comes back within the slop.
                if (dragging || movedBeyondSlop(ev)) {
                    dragging = true;
                    // For example, a start translation of 0, a down at raw x 100 and a move to 160
                    // give a translationX of 60 before clamping.
                    moveTo(startTranslationX + ev.getRawX() - downX, startTranslationY + ev.getRawY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Keeps the shown panel within the parent.
     */
    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        View panel = shownChild();
        if (parent != null && panel != null) {
            // Keeps the panel's left edge at or past the parent's left and its right edge within
            // the parent's width; with the frame at left 0, the panel from 20 to 220 and the
            // parent 1080 wide, x stays between -20 and 860.
            x = Math.max(-getLeft() - panel.getLeft(), Math.min(x, parent.getWidth() - getLeft() - panel.getRight()));
            y = Math.max(-getTop() - panel.getTop(), Math.min(y, parent.getHeight() - getTop() - panel.getBottom()));
        }
        setTranslationX(x);
        setTranslationY(y);
    }

    private View shownChild() {
        for (int i = 0; i < getChildCount(); i++) {
            // The first visible child is the one whose bounds the clamp uses.
            if (getChildAt(i).getVisibility() == VISIBLE) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
