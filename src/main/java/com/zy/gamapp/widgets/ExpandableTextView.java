/*
 * Shows a text closed to a set number of lines, ending in an ellipsis and a clickable open suffix,
 * and switches it to an opened form with a close suffix. setOriginalText lays the whole text out
 * in a StaticLayout at the view's width to decide whether it is expandable. switchOpenClose swaps
 * between the two built texts, can animate the height, and then tells the callback. The TextView
 * itself is left unlimited: setMaxLines only records the closed count, and both cut texts are
 * built by hand. A width must be known, from layout or initWidth, before setOriginalText, or the
 * text is shown whole and never switches.
 */
package com.zy.gamapp.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most maxLines lines, cut with "…" and an open suffix ("展开") when it is
 * longer; tapping the suffix (or, with click-expandable, the text) opens it to at most
 * maxOpenLines lines with a close suffix, and back.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "…";

    /**
     * The full text as given; both the closed and the opened forms are cut from it, never from the
     * displayed text.
     */
    private CharSequence originalText = "";
    private int maxLines;
    private int maxOpenLines = Integer.MAX_VALUE;
    /**
     * Fallback width that layoutWidth uses while getWidth() is still 0, for example when text is
     * set before the first layout pass.
     */
    private int initWidth;
    private boolean hasAnimation;
    private boolean clickExpandable;
    private boolean opened;
    /**
     * True only when the last setOriginalText found more lines than maxLines; switchOpenClose does
     * nothing while it is false.
     */
    private boolean expandable;
    private String openSuffix = "展开";
    private String closeSuffix = "收起";
    private int openSuffixColor = Color.parseColor("#F77D1A");
    private int closeSuffixColor = Color.parseColor("#F77D1A");
    private OpenAndCloseCallback openAndCloseCallback;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // maxLines has no initializer, so a value stored by the overridden setMaxLines while the
        // super constructor ran is kept; only when none was stored does the closed form default to
        // 3 lines.
        if (maxLines == 0) {
            maxLines = 3;
        }
        // LinkMovementMethod is what lets the suffix's ClickableSpan receive taps; the transparent
        // highlight colour hides the tap highlight on the span.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /** Width the text is laid out in, in pixels, before the view has been measured. */
    public void initWidth(int width) {
        initWidth = width;
    }

    /** Lines shown while closed. */
    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // The line count is kept here and the TextView is left unlimited, because closedText and
        // openedText cut the text themselves; a real line limit would clip the suffix.
        super.setMaxLines(Integer.MAX_VALUE);
    }

    /** Lines shown at most while open. */
    public void setMaxOpenLines(int maxOpenLines) {
        this.maxOpenLines = maxOpenLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setClickExpandable(boolean clickExpandable) {
        this.clickExpandable = clickExpandable;
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix;
    }

    public void setOpenSuffixColor(int color) {
        this.openSuffixColor = color;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback callback) {
        this.openAndCloseCallback = callback;
    }

    /** The whole text; shown closed. */
    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        opened = false;
        // With no usable width (0 width and no initWidth) the text cannot be measured, so it is
        // shown whole and marked not expandable.
        int width = layoutWidth();
        if (width <= 0) {
            expandable = false;
            setText(originalText);
            return;
        }
        Layout layout = makeLayout(originalText, width);
        // Example: with maxLines 3, a text that wraps to 5 lines at this width is expandable and
        // shows the closed form; a text of 3 lines or fewer is shown unchanged.
        expandable = layout.getLineCount() > maxLines;
        setText(expandable ? closedText(layout, width) : originalText);
    }

    private int layoutWidth() {
        // The measured width wins once the view is laid out; padding is removed so that the layout
        // matches the text area.
        int width = getWidth() > 0 ? getWidth() : initWidth;
        return width - getPaddingLeft() - getPaddingRight();
    }

    private Layout makeLayout(CharSequence text, int width) {
        // Uses the view's own paint, line spacing and font padding, so the line breaks and height
        // agree with what the TextView will draw.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    /** The first maxLines lines, cut so that "…" and the open suffix fit on the last one. */
    private CharSequence closedText(Layout layout, int width) {
        int end = layout.getLineEnd(maxLines - 1);
        int lineStart = layout.getLineStart(maxLines - 1);
        TextPaint paint = getPaint();
        // Room is kept on the last kept line for the ellipsis, a space and the open suffix.
        float suffixWidth = paint.measureText(ELLIPSIS + " " + openSuffix);
        // Drops characters from the end of line maxLines until that line plus the suffix fits. It
        // also drops a trailing newline so the suffix is not pushed onto a new line. Example: with
        // a width of 300 px and a suffix of 60 px, a last line measuring 280 px is cut until it
        // measures at most 240 px. The loop stops at the line start, so a suffix wider than the
        // line leaves that line empty.
        while (end > lineStart && (paint.measureText(originalText, lineStart, end) + suffixWidth > width
                || originalText.charAt(end - 1) == '\n')) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText, 0, end);
        builder.append(ELLIPSIS);
        if (openSuffix != null && !openSuffix.isEmpty()) {
            builder.append(" ");
            appendSuffix(builder, openSuffix, openSuffixColor);
        }
        return builder;
    }

    private CharSequence openedText(int width) {
        CharSequence text = originalText;
        Layout layout = makeLayout(text, width);
        // Beyond maxOpenLines the text is cut at the end of line maxOpenLines and given an
        // ellipsis; with the default Integer.MAX_VALUE it is never cut. Unlike closedText, no room
        // is measured for the close suffix, so the suffix may wrap onto a line of its own.
        if (layout.getLineCount() > maxOpenLines) {
            text = new SpannableStringBuilder(originalText, 0, layout.getLineEnd(maxOpenLines - 1)).append(ELLIPSIS);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (closeSuffix != null && !closeSuffix.isEmpty()) {
            builder.append(" ");
            appendSuffix(builder, closeSuffix, closeSuffixColor);
        }
        return builder;
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With click-expandable on, performClick does the switch, so the span does nothing
                // itself and the switch is not done a second time here.
                if (!clickExpandable) {
                    switchOpenClose();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the suffix in its own colour and without the link underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Opens a closed text, closes an open one. */
    public void switchOpenClose() {
        if (!expandable) {
            return;
        }
        int width = layoutWidth();
        // The height before the swap is where the animation starts; 0 means the view has not been
        // laid out yet, and then no animation runs.
        int oldHeight = getHeight();
        opened = !opened;
        // The closed form is rebuilt from a fresh layout at the current width, so any width change
        // since setOriginalText is taken into account.
        setText(opened ? openedText(width) : closedText(makeLayout(originalText, width), width));
        if (hasAnimation && oldHeight > 0) {
            // The target height is the new text's laid-out height plus vertical padding, the same
            // as what wrap_content would give.
            int newHeight = makeLayout(getText(), width).getHeight() + getPaddingTop() + getPaddingBottom();
            ValueAnimator animator = ValueAnimator.ofInt(oldHeight, newHeight);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                ViewGroup.LayoutParams lp = getLayoutParams();
                // Each frame fixes the height in the layout params, so the text already swapped in
                // is revealed or clipped gradually.
                lp.height = (int) a.getAnimatedValue();
                setLayoutParams(lp);
            });
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    // The height goes back to WRAP_CONTENT at the end, so later changes to the
                    // text or width resize the view normally.
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(lp);
                }
            });
            animator.start();
        }
        // Called right after the swap, without waiting for the animation to end.
        if (openAndCloseCallback != null) {
            if (opened) {
                openAndCloseCallback.onOpen();
            } else {
                openAndCloseCallback.onClose();
            }
        }
    }

    @Override
    public boolean performClick() {
        // Switches before the normal click handling, which still runs and calls any
        // OnClickListener.
        if (clickExpandable) {
            switchOpenClose();
        }
        return super.performClick();
    }

    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }
}
