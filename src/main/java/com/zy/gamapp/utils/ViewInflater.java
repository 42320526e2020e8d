package com.zy.gamapp.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * View helpers of the banner pages.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    /** Clips the view to a rectangle with corners rounded by radius pixels. */
    public static void applyCornerRadius(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
