/*
 * Sets an animation-list drawable, starts it, adds up its frame durations and posts a delayed
 * action that stops it and calls onEnd, because AnimationDrawable reports no end of its own. At
 * most one end action is pending at a time: each new load and each detach from the window remove
 * the earlier one, so a replaced listener's onEnd does not run. A drawable that is not an
 * AnimationDrawable gets onStart and onEnd at once.
 */
package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * An image view that plays a frame animation (an animation-list drawable) once through and tells
 * its listener when it starts and when the last frame has shown.
 */
public class AnimationImageView extends AppCompatImageView {

    public interface OnFrameAnimationListener {
        void onStart();

        void onEnd();
    }

    /**
     * The posted end action; it is null once it has run or been cancelled.
     */
    private Runnable endAction;

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAnimation(@DrawableRes int resId, OnFrameAnimationListener listener) {
        // Removes the earlier load's end action, so it cannot stop the old animation and call the
        // old listener's onEnd after the image was replaced.
        cancelEnd();
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        setImageDrawable(drawable);
        if (!(drawable instanceof AnimationDrawable)) {
            if (listener != null) {
                listener.onStart();
                listener.onEnd();
            }
            return;
        }
        AnimationDrawable animation = (AnimationDrawable) drawable;
        long total = 0;
        // For example, 10 frames of 80 ms each give a total of 800 ms before the end action runs.
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            total += animation.getDuration(i);
        }
        animation.start();
        if (listener != null) {
            listener.onStart();
        }
        endAction = () -> {
            // Cleared first, so a later cancelEnd finds nothing left to remove.
            endAction = null;
            animation.stop();
            if (listener != null) {
                listener.onEnd();
            }
        };
        postDelayed(endAction, total);
    }

    private void cancelEnd() {
        if (endAction != null) {
            removeCallbacks(endAction);
            endAction = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the posted end would still call onEnd after the view has left the window.
        cancelEnd();
        super.onDetachedFromWindow();
    }
}
