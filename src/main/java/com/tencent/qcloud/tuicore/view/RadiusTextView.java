/*
 * Paints a rounded background behind the text of an AppCompatTextView. Each setter only stores its
 * value and calls invalidate, and onDraw rebuilds the gradient shader from the current colours on
 * every pass. It fills the rounded rect, strokes the border over it, and only then lets the
 * superclass draw the text on top.
 */
package com.tencent.qcloud.tuicore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view on a rounded background: a left-to-right gradient from the start colour through an
 * optional centre colour (at centerPosition, 0..1) to the end colour, with an optional border.
 * No background is drawn until a colour is set.
 */
public class RadiusTextView extends AppCompatTextView {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * Boxed so that null means not set: the fill is skipped while both start and end are null,
     * which a plain int could not tell apart from the colour 0.
     */
    private Integer startColor;
    private Integer centerColor;
    private Integer endColor;
    /**
     * Used only as the middle gradient stop when centerColor is set; it is not range-checked here.
     */
    private float centerPosition = 0.5f;
    private float cornerRadius;
    private int borderColor;
    private float borderWidth;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke style so this paint only outlines the rect; fillPaint keeps the default fill
        // style.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    public void setCenterPosition(float centerPosition) {
        this.centerPosition = centerPosition;
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        setCornerRadius((float) cornerRadius);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        setBorderWidth((float) borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the rect's edge, so the rect is inset by half its width to keep
        // it inside the view. With borderWidth 4 on a 100x40 view the rect is 2,2 to 98,38 and the
        // stroke covers 0 to 100. The fill shares this inset rect.
        float half = borderWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        if (startColor != null || endColor != null) {
            // A missing end falls back to the start and a missing start to the end, so a single
            // colour gives a solid fill: only startColor red yields a red-to-red gradient.
            int start = startColor != null ? startColor : endColor;
            int end = endColor != null ? endColor : start;
            Shader shader;
            if (centerColor != null) {
                // The gradient runs along x from 0 to the full width, ignoring the border inset,
                // and is constant vertically.
                shader = new LinearGradient(0, 0, getWidth(), 0,
                        new int[]{start, centerColor, end},
                        new float[]{0f, centerPosition, 1f}, Shader.TileMode.CLAMP);
            } else {
                shader = new LinearGradient(0, 0, getWidth(), 0, start, end, Shader.TileMode.CLAMP);
            }
            fillPaint.setShader(shader);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        }
        // The border is drawn after the fill so it sits on top; borderColor stays 0 until it is
        // set.
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
        super.onDraw(canvas);
    }
}
