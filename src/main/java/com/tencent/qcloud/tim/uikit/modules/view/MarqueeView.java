/*
 * Keeps a list of tips and shows them in turn, each for INTERVAL_MS, in a single-line text view
 * that scrolls a tip too long for the line. startWithList replaces the list and posts the
 * runnable, which reposts itself while scrolling is true and there are tips. stopScroll and
 * detaching from the window clear the flag and remove the pending post.
 */
package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line tip bar that shows its tips in turn, one every few seconds, while it scrolls. Its
 * first child is the text view of the tip.
 */
public class MarqueeView extends FrameLayout {

    private static final long INTERVAL_MS = 3000L;

    private final TextView textView;
    private final List<String> tips = new ArrayList<>();
    private int index;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // A run that starts after a stop ends the cycle here instead of reposting.
            if (!scrolling || tips.isEmpty()) {
                return;
            }
            // Wraps around; with 3 tips the index goes 0, 1, 2, 0.
            index = (index + 1) % tips.size();
            textView.setText(tips.get(index));
            postDelayed(this, INTERVAL_MS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee ellipsis scrolls only while the text view is selected.
        textView.setSelected(true);
        textView.setTextColor(Color.parseColor("#FF5A5A"));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the first tip and starts turning through the others.
     */
    public void startWithList(List<String> list) {
        // Stopping first keeps two posts of next from cycling at the same time.
        stopScroll();
        tips.clear();
        if (list != null) {
            tips.addAll(list);
        }
        index = 0;
        textView.setText(tips.isEmpty() ? "" : tips.get(0));
        // With a single tip or none, the text stays put and isScroll stays false.
        if (tips.size() > 1) {
            scrolling = true;
            postDelayed(next, INTERVAL_MS);
        }
    }

    public boolean isScroll() {
        return scrolling;
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }
}
