/*
 * Video view that can clip its drawing to a rounded rectangle, with the corner radius set at
 * runtime.
 */
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Video frame with rounded corners (radius in px; 0 = square).
 */
public class MyTXCloudVideoView extends TXCloudVideoView {
    private float radius;

    public MyTXCloudVideoView(Context context) {
        super(context);
    }

    public MyTXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Reads the field and the view's current size each time the outline is built,
                    // so a later setRadius or a resize only needs the outline recomputed.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), MyTXCloudVideoView.this.radius);
                }
            });
            setClipToOutline(true);
        } else {
            // At zero or below, clipping is switched off; the provider stays set but no longer
            // cuts the frame.
            setClipToOutline(false);
        }
        // Makes the view ask its provider again, so the new radius applies at once.
        invalidateOutline();
    }
}
