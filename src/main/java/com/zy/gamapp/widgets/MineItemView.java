/*
 * Builds a settings row in code rather than from a layout: a dark label, a grey right-aligned
 * single-line value that takes all leftover width, and a small fixed-size arrow at the end. The
 * label and value start from the miv_leftText and miv_rightText XML attributes, and afterwards
 * only the value can be changed, through setRightText.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yuetian.R;

/**
 * One row of a settings or profile list: its name at the left, its value at the right, then an
 * arrow (the row opens something).
 */
public class MineItemView extends LinearLayout {

    private final TextView leftText;
    private final TextView rightText;

    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are given in dp and turned into pixels with the screen density. At density 3, for
        // example, the 16dp side padding is 48px and the 52dp minimum height is 156px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(Math.round(52 * density));

        leftText = new TextView(context);
        leftText.setTextColor(Color.parseColor("#333333"));
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#999999"));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightText.setSingleLine(true);
        // Width 0 with weight 1 gives the value all the space the label and arrow leave, which
        // keeps the arrow at the right edge whatever the text lengths.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        rightParams.leftMargin = padding;
        addView(rightText, rightParams);

        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.ic_arrow_1);
        int arrowSize = Math.round(14 * density);
        LayoutParams arrowParams = new LayoutParams(arrowSize, arrowSize);
        arrowParams.leftMargin = Math.round(6 * density);
        addView(arrow, arrowParams);

        // An attribute missing from the XML reads as null, which leaves that text empty. recycle
        // returns the TypedArray, so it must come after both reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        leftText.setText(a.getString(R.styleable.MineItemView_miv_leftText));
        rightText.setText(a.getString(R.styleable.MineItemView_miv_rightText));
        a.recycle();
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    /**
     * Gives "" rather than null when no value was set.
     */
    public String getRightText() {
        return rightText.getText().toString();
    }
}
