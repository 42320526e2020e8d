/*
 * Draws one rounded dot per page, centred in the view, with the current dot twice as wide and in a
 * solid colour. init sets the page count, and playTo or playBy move the mark.
 */
package com.tencent.qcloud.tim.uikit.component.gift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots under a paged panel: one dot a page, the current one wider and solid.
 */
public class GiftIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float gap;
    private int count;
    private int current;

    public GiftIndicatorView(Context context) {
        this(context, null);
    }

    public GiftIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Dots and gaps are 5 dp each, so on a density-2 screen they are 10 px.
        dotSize = 5 * density;
        gap = 5 * density;
    }

    /**
     * Sets the number of pages and marks the first.
     */
    public void init(int count) {
        this.count = count;
        this.current = 0;
        // The width depends on the count, so a new measure is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Marks the page as the current one.
     */
    public void playTo(int position) {
        // A position outside 0 to count-1 leaves the mark where it was.
        if (position < 0 || position >= count) {
            return;
        }
        current = position;
        invalidate();
    }

    /**
     * The pager moved from one page to another.
     */
    public void playBy(int from, int to) {
        playTo(to);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for all dots and the gaps between them, plus one more dot for the wider current
        // one. For 3 pages at 10 px: 30 + 20 + 10 = 60 px; with no pages it is a single dot's
        // width and nothing is drawn.
        int width = (int) (count * dotSize + Math.max(0, count - 1) * gap + dotSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dotSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The same total width as in onMeasure, centred, so the row stays in the middle when the
        // view is wider.
        float left = (getWidth() - (count * dotSize + Math.max(0, count - 1) * gap + dotSize)) / 2f;
        float top = (getHeight() - dotSize) / 2f;
        for (int i = 0; i < count; i++) {
            float width = i == current ? dotSize * 2 : dotSize;
            paint.setColor(i == current ? Color.parseColor("#A177FE") : Color.parseColor("#33A177FE"));
            canvas.drawRoundRect(left, top, left + width, top + dotSize, dotSize / 2, dotSize / 2, paint);
            left += width + gap;
        }
    }
}
