/*
 * Builds a profile row in code: a title row with the name, a hint and an arrow, and below it a
 * LabelsView of the chosen interests. The label look setters pass through to the LabelsView and
 * setData fills it, but visibility is handled apart: the labels start hidden and the hint shown,
 * and only setRcvVisible swaps them. Look setters have to be called before setData, because
 * LabelsView applies its look when the labels are set.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cy.yuetian.R;

import java.util.List;

/**
 * A profile row of interests: its name at the left, the chosen ones as labels under it (hidden
 * while none is chosen, when a "please choose" hint shows instead), then an arrow.
 */
public class MineHobbyItemView extends LinearLayout {

    private final TextView leftText;
    private final TextView hintText;
    private final LabelsView labelsView;

    public MineHobbyItemView(Context context) {
        this(context, null);
    }

    public MineHobbyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineHobbyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        setPadding(padding, Math.round(12 * density), padding, Math.round(12 * density));

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        leftText = new TextView(context);
        leftText.setTextColor(Color.parseColor("#333333"));
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 makes the name take the free space and pushes the hint and the
        // arrow to the right edge.
        titleRow.addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        hintText = new TextView(context);
        hintText.setText("请选择");
        hintText.setTextColor(Color.parseColor("#999999"));
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleRow.addView(hintText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.ic_arrow_1);
        int arrowSize = Math.round(14 * density);
        LayoutParams arrowParams = new LayoutParams(arrowSize, arrowSize);
        arrowParams.leftMargin = Math.round(6 * density);
        titleRow.addView(arrow, arrowParams);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        labelsView = new LabelsView(context);
        LayoutParams labelsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labelsParams.topMargin = Math.round(10 * density);
        addView(labelsView, labelsParams);
        // Starts hidden, matching the hint, which starts visible.
        labelsView.setVisibility(GONE);
    }

    public void setTvLeftText(String text) {
        leftText.setText(text);
    }

    /** Text size of the labels, in pixels. */
    public void setLableTextSize(float px) {
        labelsView.setLabelTextSize(px);
    }

    /** Colour resource of the labels' text. */
    public void setLabelTextColor(int colorRes) {
        // Takes a colour resource and resolves it here, because LabelsView expects a colour value.
        labelsView.setLabelTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Drawable resource behind each label. */
    public void setLabelBackground(int drawableRes) {
        labelsView.setLabelBackgroundResource(drawableRes);
    }

    public void setData(List<String> items) {
        // Does not change visibility; setRcvVisible must also be called to show the labels.
        labelsView.setLabels(items);
    }

    /** Shows the labels (true) or the hint (false). */
    public void setRcvVisible(boolean visible) {
        // The labels and the hint always end up in opposite states, and a GONE LabelsView takes no
        // space.
        labelsView.setVisibility(visible ? VISIBLE : GONE);
        hintText.setVisibility(visible ? GONE : VISIBLE);
    }
}
