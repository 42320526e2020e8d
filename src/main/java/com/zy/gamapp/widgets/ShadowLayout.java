/*
 * Draws a rounded card in onDraw using a paint shadow layer. The card is inset by the shadow
 * radius and the view is padded by the same amount, so children sit on the card and the shadow
 * stays inside the view's bounds.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout on a rounded card with a soft shadow around it; the card's colour is set with
 * {@link #setLayoutBackground(int)}.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float shadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 12 * density;
        shadowRadius = 6 * density;
        // A FrameLayout skips onDraw unless this is cleared. The software layer is set so the
        // paint's shadow layer is drawn around the shape.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
        // The shadow is shifted down by a third of its blur, e.g. 6px for an 18px blur at density
        // 3.
        paint.setShadowLayer(shadowRadius, 0, shadowRadius / 3, 0x33000000);
        int pad = Math.round(shadowRadius);
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    /** Colour of the card (a colour value). */
    public void setLayoutBackground(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        // The card is drawn before super.onDraw, so content lies on top of it.
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }
}
