/*
 * Draws a vertical wheel of text rows and lets the user drag and fling it to pick one. selected
 * and offset together give the wheel's position. dragBy moves offset and shifts selected each time
 * offset passes half a row, and onDraw places every row from these two values. On release,
 * settleOn animates offset back to 0 and then calls the listener. setItems resets both values;
 * while the list is empty, touches are ignored.
 */
package com.zy.gamapp.pickerview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the selected one in the middle row, visibleItemCount rows in all, the rows
 * above and below fading under the shadow colours. Dragging turns it, and it settles on a row.
 */
public class PickerView extends View {

    /**
     * Called only when a settle animation ends without being cancelled, never from setItems.
     */
    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int position);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    /**
     * Index of the middle row, kept within 0 to items.size() - 1; it is 0 for an empty list.
     */
    private int selected;
    private int visibleItemCount = 5;
    /**
     * Fixed at construction to 40dp in pixels; every row position and animation distance is
     * measured in this unit.
     */
    private final int itemHeight;
    /** How far the wheel is dragged from the selected row, in pixels (positive = down). */
    private float offset;
    /**
     * Gradient stops from the outer edge towards the middle row, used for both the top and bottom
     * shadows.
     */
    private int[] shadowColors = {0xF2FFFFFF, 0x99FFFFFF, 0x00FFFFFF};
    private OnSelectedListener listener;
    private VelocityTracker velocityTracker;
    private ValueAnimator settle;
    private float lastY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
    }

    public void setItems(List<String> texts, int selectedPosition) {
        items.clear();
        items.addAll(texts);
        // Clamps into range: with 10 items, 12 becomes 9 and -3 becomes 0; an empty list gives 0.
        selected = Math.max(0, Math.min(selectedPosition, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /** Rows shown at once; an even count gets one more, so the selected row sits in the middle. */
    public void setVisibleItemCount(int count) {
        // For example 4 becomes 5 and 0 becomes 1. requestLayout follows because the measured
        // height depends on this count.
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    /** The shadow over the outer rows, from the edge towards the middle. */
    public void setShadowsColors(int[] colors) {
        shadowColors = colors;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for itemHeight times the row count, so 5 rows of 40dp give 200dp. resolveSize lets
        // an exact or smaller parent limit win.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItemCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // ascent is negative, so this is the distance from the baseline to the text's vertical
        // middle. Subtracting it centres each text on its row's y.
        float textCenter = (textPaint.descent() + textPaint.ascent()) / 2f;
        // One more row than fits on each side, so rows entering at the edges are drawn during a
        // drag. 5 visible rows give half 3, and i runs from -3 to 3.
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // 0 at the middle, rising to 1 at half rows away and capped there. The alpha below
            // therefore runs from 255 down to 102.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half)));
            // Only the middle row gets the darker colour, and only while the drag is under half a
            // row. setColor also resets alpha, so setAlpha must follow it.
            textPaint.setColor(i == 0 && Math.abs(offset) < itemHeight / 2f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * (1f - distance * 0.6f)));
            canvas.drawText(items.get(index), getWidth() / 2f, y - textCenter, textPaint);
        }
        // Top of the middle row. The shadows cover everything above it and an equal band at the
        // bottom, e.g. 80dp each for a 200dp view with 40dp rows.
        float edge = centerY - itemHeight / 2f;
        // LinearGradient needs at least two colours. A shorter array, or a view no taller than one
        // row, draws no shadow.
        if (edge > 0 && shadowColors != null && shadowColors.length > 1) {
            shadowPaint.setShader(new LinearGradient(0, 0, 0, edge, shadowColors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), edge, shadowPaint);
            // Runs from the bottom edge upwards so the colours keep their edge-to-middle order.
            shadowPaint.setShader(new LinearGradient(0, getHeight(), 0, getHeight() - edge, shadowColors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - edge, getWidth(), getHeight(), shadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not taken, so settleOn never runs on an empty list.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second. The tracker is recycled right after, and a new
                // one is obtained on the next touch.
                velocityTracker.computeCurrentVelocity(1000);
                // Example with itemHeight 100: selected 5, offset -30 and an upward fling of -2500
                // px/s give 5 - round(-0.3) - round(-2.5) = 5 - 0 + 2 = 7, which settleOn then
                // clamps to the list.
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling turns on about one row for every 1000 px/s.
                settleOn(selected - Math.round(offset / itemHeight) - Math.round(velocity / 1000f));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the wheel by dy pixels, stepping selected one row for each half row passed. With
     * itemHeight 100, offset 0 and dy 130, offset becomes 130, then selected drops by one and
     * offset becomes 30.
     */
    private void dragBy(float dy) {
        offset += dy;
        while (offset > itemHeight / 2f && selected > 0) {
            selected--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f && selected < items.size() - 1) {
            selected++;
            offset += itemHeight;
        }
        // At the first or last row the loops stop, so this clamp keeps the wheel from moving more
        // than half a row past the end.
        offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
        invalidate();
    }

    /** Turns the wheel to the row (kept in range) and reports it once it is there. */
    private void settleOn(int target) {
        int to = Math.max(0, Math.min(target, items.size() - 1));
        // Re-expresses the current offset relative to the new row so the wheel does not jump. For
        // example, selected 5, offset 20, target 7 and itemHeight 100 give 220.
        float distance = (to - selected) * itemHeight + offset;
        settle = ValueAnimator.ofFloat(distance, 0f);
        // 120 ms plus 1 ms per pixel, capped at 400 ms; 220 px gives 340 ms.
        settle.setDuration(Math.min(400, 120 + (long) Math.abs(distance)));
        // Set before the animation starts, so getSelectedPosition already returns the target while
        // the wheel is still turning.
        selected = to;
        settle.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        settle.addListener(new android.animation.AnimatorListenerAdapter() {
            // Needed because a cancelled ValueAnimator still calls onAnimationEnd. Without it, a
            // cancelled settle would reset offset and report a row.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                // A new touch took the wheel; it settles again when that touch ends.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) {
                    return;
                }
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelected(PickerView.this, selected);
                }
            }
        });
        settle.start();
    }
}
