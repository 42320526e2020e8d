/*
 * Draws a page indicator as a row of rounded bars whose count, colours, widths, spacing and
 * current index all come from one IndicatorConfig. A page-selected event updates the index and
 * redraws. Scroll events are ignored, so the highlight jumps instead of sliding. Measuring and
 * drawing both leave nothing visible for one page or none.
 */
package com.zy.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import config.IndicatorConfig;
import indicator.PageIndicator;

/**
 * A row of dots, one a banner page; the current page's dot is drawn in the selected colour (and
 * selected width, which makes it a pill when wider than the others).
 */
public class CircleIndicator extends View implements PageIndicator {

    private final IndicatorConfig config = new IndicatorConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Normal width, selected width and spacing all start at 5dp, which is 10px on a density-2
        // screen. Every dot is therefore a circle until the selected width is changed.
        int dot = Math.round(5 * context.getResources().getDisplayMetrics().density);
        config.setNormalWidth(dot);
        config.setSelectedWidth(dot);
        config.setIndicatorSpace(dot);
    }

    public void setVisibleOrGone(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageScrolled(int position, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        config.setCurrentPosition(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.getIndicatorSize();
        int width = 0;
        // One selected dot, the rest normal, plus count - 1 gaps. Four 10px dots with 10px spacing
        // give 30 + 10 + 30 = 70px. With one page or none the width stays zero.
        if (count > 1) {
            width = config.getNormalWidth() * (count - 1) + config.getSelectedWidth()
                    + config.getIndicatorSpace() * (count - 1);
        }
        // Height fits the larger of the two widths, though onDraw gives every dot the normal width
        // as its height.
        int height = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float height = config.getNormalWidth();
        // Centres the row vertically inside the padded area.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2f;
        float left = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            paint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rect.set(left, top, left + width, top + height);
            // A corner radius of half the height rounds the ends fully: a circle when the width
            // equals the height, a pill when the selected width is larger.
            canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
            left += width + config.getIndicatorSpace();
        }
    }
}
