/*
 * Shows a four-digit code as four square bordered boxes, with a transparent EditText laid over
 * them to take the typing. The user types into the EditText, whose text, cursor and background are
 * hidden. After each change, the watcher puts a dot in as many boxes as there are characters. The
 * EditText holds the only copy of the code: getCode reads it and clear empties it.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A code of four digits typed into four boxes (one digit a box, shown as a dot).
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Sizes the box array, the box loop and the input's LengthFilter, so changing it changes all
     * three together.
     */
    private static final int LENGTH = 4;

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Each box is 52dp square; at density 3 that is 156px per side.
        int size = Math.round(52 * density);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(8 * density);
            bg.setStroke(Math.round(density), Color.parseColor("#CCCCCC"));
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // The margin goes only between boxes, so at density 2 the row is 4*104 + 3*32 = 512px
            // wide.
            if (i > 0) {
                lp.leftMargin = Math.round(16 * density);
            }
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added before the EditText, so the EditText is drawn above the boxes and gets
        // the touches first.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        input = new EditText(context);
        // A number input type, so the input is set up for digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        // Transparent text, no background and no cursor leave only the boxes visible; the typed
        // digits never show.
        input.setTextColor(Color.TRANSPARENT);
        // MATCH_PARENT stretches the input over the whole frame, so a tap anywhere on the boxes
        // reaches it.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "12" puts a dot in boxes 0 and 1 and empties boxes 2 and 3. This also
                // runs after clear's setText, which blanks every box.
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
            }
        });
    }

    /**
     * Returns what was typed so far, which may be fewer than four digits.
     */
    public String getCode() {
        return input.getText().toString();
    }

    public void clear() {
        input.setText("");
    }
}
