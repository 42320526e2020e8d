/*
 * Hides a FloatingActionButton when the content in its CoordinatorLayout scrolls forward and
 * brings it back when the content scrolls back. The layout calls onStartNestedScroll to ask
 * whether to follow a scroll, then passes each step to onNestedScroll. That method reads the sign
 * of dyConsumed and calls hideButton or showButton. Both animate translationY through ViewCompat
 * and share the animating flag with onNestedScroll.
 */
package com.zy.gamapp.ui.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TranslationFloatingActionButtonBehavior extends FloatingActionButton.Behavior {

    public TranslationFloatingActionButtonBehavior() {
    }

    /**
     * This is the two-argument form CoordinatorLayout uses when the behavior is named by class in
     * a layout attribute.
     */
    public TranslationFloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Becomes true in onAnimationStart and false in onAnimationEnd, so scroll events arriving between them start
     * no new animation.
     */
    public boolean animating;

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // The test is equality, so a scroll that reports both horizontal and vertical axis bits is
        // refused, and no nested scroll calls follow.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull final FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        Log.d("TAG", "onNestedScroll: " + dxConsumed + "," + dyConsumed + "," + dxUnconsumed + "," + dyUnconsumed + "," + type);
        // A positive dyConsumed, such as 12, means the content moved toward its end and the button
        // hides. A step that consumes nothing, for example at an edge, leaves the button as it is.
        if (dyConsumed > 0) {
            // A direction change during a running animation is ignored until onAnimationEnd clears
            // the flag.
            if (!animating) {
                hideButton(child);
            }
        } else if (dyConsumed < 0) {
            if (!animating) {
                showButton(child);
            }
        }
    }

    // Moves the button back to its place and makes it visible.
    public final void showButton(final FloatingActionButton button) {
        // Translation 0 returns the button to its laid-out position, wherever an earlier hide left
        // it.
        ViewCompat.animate(button).translationY(0f).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull View view) {
                animating = true;
                // Visibility is restored as the slide begins, so the button is seen coming back
                // and does not stay invisible from a previous hide.
                button.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(@NonNull View view) {

            }

            @Override
            public void onAnimationEnd(@NonNull View view) {
                animating = false;
            }
        }).start();
    }

    // Moves the button away by 200 and hides it once the animation is done.
    public final void hideButton(final FloatingActionButton button) {
        // Positive translationY moves the button down, here 200 pixels below its laid-out
        // position.
        ViewCompat.animate(button).translationY(200f).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull View view) {
                animating = true;
            }

            @Override
            public void onAnimationCancel(@NonNull View view) {
            }

            @Override
            public void onAnimationEnd(@NonNull View view) {
                animating = false;
                // Hiding waits for the slide to finish so the movement stays visible.
                button.setVisibility(View.INVISIBLE);
            }
        }).start();
    }
}
