/*
 * Lays out labels as TextViews that flow left to right and wrap onto new rows, like words in a
 * paragraph. setLabels rebuilds the children from a data list, styling each first from this view's
 * defaults and then from a LabelTextProvider, and stores each label's trailing spacing in its tag.
 * onMeasure and onLayout walk the children with the same wrapping rule, so the rows that are
 * measured are the rows that are placed. The data list, the children and the click positions share
 * one index.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels (tags) laid out in rows that wrap: one TextView a label, its text and look given by a
 * {@link LabelTextProvider}; a tap on a label reports the label, its data and its position.
 */
public class LabelsView extends ViewGroup {

    /**
     * The horizontal gap after a label when the provider gives none, and in every case the
     * vertical gap between rows.
     */
    private final int defaultSpacing;
    private final int defaultPaddingH;
    private final int defaultPaddingV;
    /**
     * Defaults to 13sp, stored already converted to pixels.
     */
    private float textSize;
    private int textColor = Color.parseColor("#333333");
    /**
     * 0 means no background resource has been set.
     */
    private int labelBackground;
    /**
     * Kept in the same order as the children and returned as is by getLabels.
     */
    private final List<Object> labels = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        defaultSpacing = Math.round(8 * density);
        defaultPaddingH = Math.round(10 * density);
        defaultPaddingV = Math.round(4 * density);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics());
    }

    /** Size of the labels' text, in pixels (applies to the labels set after it). */
    public void setLabelTextSize(float px) {
        textSize = px;
    }

    /** Colour of the labels' text (a colour value). */
    public void setLabelTextColor(int color) {
        textColor = color;
    }

    /** Drawable resource behind each label. */
    public void setLabelBackgroundResource(int resId) {
        labelBackground = resId;
    }

    /** Plain text labels. */
    public void setLabels(List<String> texts) {
        // An identity provider: each string is its own text.
        setLabels(texts, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> data, LabelTextProvider<T> provider) {
        // Rebuilds from scratch, and null data leaves the view empty. Text size, colour and
        // background are read during this call, so setters called later only reach labels set
        // afterwards.
        removeAllViews();
        labels.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            T item = data.get(i);
            TextView label = new TextView(getContext());
            // textSize is already in pixels, so it is applied as PX.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            label.setTextColor(textColor);
            label.setGravity(Gravity.CENTER);
            label.setPadding(defaultPaddingH, defaultPaddingV, defaultPaddingH, defaultPaddingV);
            if (labelBackground != 0) {
                label.setBackgroundResource(labelBackground);
            }
            label.setText(provider.getLabelText(label, i, item));
            // Provider styling runs after the defaults and overrides them wherever it answers with
            // a non-zero value.
            applyStyle(label, i, item, provider);
            // position and item are captured for each label, so a tap reports the index that label
            // had when it was set.
            final int position = i;
            label.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, item, position);
                }
            });
            labels.add(item);
            // Wrap-content MarginLayoutParams; the spacing comes from the tag, not from these
            // margins.
            addView(label, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private <T> void applyStyle(TextView label, int i, T item, LabelTextProvider<T> provider) {
        int color = provider.getLabelTextColor(label, i, item);
        // 0 stands for no choice, so the default text colour stays.
        if (color != 0) {
            label.setTextColor(color);
        }
        int background = provider.getLabelBackground(label, i, item);
        int selectedBackground = provider.getLabelSelectedBackground(label, i, item);
        // With a selected background, a state list is built: the selected drawable while the label
        // is selected, otherwise the normal one if one is given. This replaces the labelBackground
        // resource even when no normal drawable is given, which leaves unselected labels with no
        // background.
        if (selectedBackground != 0) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(getContext(), selectedBackground));
            if (background != 0) {
                states.addState(new int[]{}, ContextCompat.getDrawable(getContext(), background));
            }
            label.setBackground(states);
        } else if (background != 0) {
            label.setBackgroundResource(background);
        }
        int style = provider.getLabelStyle(label, i, item);
        if (style != 0) {
            label.setTypeface(Typeface.defaultFromStyle(style));
        }
        int padding = provider.getLabelPadding(label, i, item);
        // A positive value replaces all four paddings with the same amount.
        if (padding > 0) {
            label.setPadding(padding, padding, padding, padding);
        }
        int icon = provider.getLabelIconRes(label, i, item);
        if (icon != 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), icon);
            Drawable[] sides = new Drawable[4];
            int side = provider.getLabelIconPosition(label, i, item);
            // Indexes left, top, right, bottom; a side out of range falls back to left, so 5 puts
            // the icon on the left.
            sides[side >= 0 && side < 4 ? side : 0] = drawable;
            label.setCompoundDrawablesWithIntrinsicBounds(sides[0], sides[1], sides[2], sides[3]);
            label.setCompoundDrawablePadding(provider.getLabelDrawablePadding(label, i, item));
        }
        int maxLines = provider.getLabelMaxLines(label, i, item);
        // 0 or less leaves the line count unlimited; otherwise long text ends in an ellipsis.
        if (maxLines > 0) {
            label.setMaxLines(maxLines);
            label.setEllipsize(android.text.TextUtils.TruncateAt.END);
        }
        int margin = provider.getLabelMargin(label, i, item);
        // The margin travels in the view's tag. The default -1 stores null, which spacingAfter
        // reads as defaultSpacing, while 0 leaves no gap after the label.
        label.setTag(margin >= 0 ? margin : null);
    }

    public List<Object> getLabels() {
        return labels;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    private int spacingAfter(View child) {
        Object tag = child.getTag();
        // Only an Integer tag counts; any other tag gives the default spacing.
        return tag instanceof Integer ? (Integer) tag : defaultSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width, rows never wrap and every visible label goes on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild subtracts this view's padding from the parent spec, so a label can be
            // at most as wide as the text area.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Wraps only when the row already holds a label, so a label wider than the space still
            // gets a row of its own. Example: with 300 px available, 8 px spacing and labels 100
            // px wide, the row is 216 px after two labels, and 216 + 100 > 300 starts a new row.
            if (lineWidth > 0 && !unbounded && lineWidth + cw > available) {
                width = Math.max(width, lineWidth);
                height += lineHeight + defaultSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The spacing after every label is counted, the last one of a row included, so the
            // measured width contains that trailing gap.
            lineWidth += cw + spacingAfter(child);
            lineHeight = Math.max(lineHeight, ch);
        }
        width = Math.max(width, lineWidth);
        height += lineHeight;
        // resolveSize keeps the result within an AT_MOST or EXACTLY spec.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge of the text area in this view's own coordinates. Since x starts at the
        // left padding, the test x + cw > available is the same as onMeasure's test of lineWidth +
        // cw against the width less both paddings.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The same wrap rule as onMeasure, including that a row always takes at least one
            // label.
            if (x > getPaddingLeft() && x + cw > available) {
                x = getPaddingLeft();
                y += lineHeight + defaultSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + spacingAfter(child);
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    /**
     * Text and look of each label. Only the text is required; a look method that answers 0 (or
     * -1 for the margin) leaves the label's default.
     */
    public interface LabelTextProvider<T> {

        /**
         * The only method without a default; its result is set as the label's text before any
         * styling.
         */
        CharSequence getLabelText(TextView label, int position, T data);

        /** Colour value of the text. */
        default int getLabelTextColor(TextView label, int position, T data) {
            return 0;
        }

        /** Drawable resource behind the label. */
        default int getLabelBackground(TextView label, int position, T data) {
            return 0;
        }

        /** Drawable resource behind the label while it is selected. */
        default int getLabelSelectedBackground(TextView label, int position, T data) {
            return 0;
        }

        /** Typeface style of the text (Typeface.BOLD, ITALIC, BOLD_ITALIC). */
        default int getLabelStyle(TextView label, int position, T data) {
            return 0;
        }

        /** Padding on every side, in pixels. */
        default int getLabelPadding(TextView label, int position, T data) {
            return 0;
        }

        /** Space after the label, in pixels. */
        default int getLabelMargin(TextView label, int position, T data) {
            return -1;
        }

        /** Drawable resource of an icon beside the text. */
        default int getLabelIconRes(TextView label, int position, T data) {
            return 0;
        }

        /** Side of the icon: 0 left, 1 top, 2 right, 3 bottom. */
        default int getLabelIconPosition(TextView label, int position, T data) {
            return 0;
        }

        /** Space between icon and text, in pixels. */
        default int getLabelDrawablePadding(TextView label, int position, T data) {
            return 0;
        }

        /**
         * Maximum lines of the label's text; 0 leaves it unlimited.
         */
        default int getLabelMaxLines(TextView label, int position, T data) {
            return 0;
        }
    }

    public interface OnLabelClickListener {
        /**
         * data is the item from the list given to setLabels, and position is its index there.
         */
        void onLabelClick(TextView label, Object data, int position);
    }
}
