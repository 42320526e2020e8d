package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

/**
 * A scroll wheel of values from min to max, each shown as its displayed text when texts are set
 * (text i for value min + i), else as the number. Built on the platform's NumberPicker.
 */
public class NumberPickerView extends FrameLayout {

    private final NumberPicker wheel;
    private String[] displayedValues;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMinValue(int minValue) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(minValue);
        applyDisplayedValues();
    }

    public void setMaxValue(int maxValue) {
        wheel.setDisplayedValues(null);
        wheel.setMaxValue(maxValue);
        applyDisplayedValues();
    }

    public void setValue(int value) {
        wheel.setValue(value);
    }

    public int getValue() {
        return wheel.getValue();
    }

    /** Texts of the values, text i for value min + i. */
    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        wheel.setDisplayedValues(null);
        applyDisplayedValues();
    }

    /** Shows these texts as values 0 to length - 1, keeping the value when it is still in range. */
    public void refreshDisplayedValues(String[] values) {
        displayedValues = values;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values == null || values.length == 0 ? 0 : values.length - 1);
        applyDisplayedValues();
    }

    private void applyDisplayedValues() {
        int range = wheel.getMaxValue() - wheel.getMinValue() + 1;
        if (displayedValues != null && displayedValues.length >= range) {
            wheel.setDisplayedValues(displayedValues);
        }
    }

    /** The text shown for the current value ("" when there is none). */
    public String getContentByCurrValue() {
        int index = wheel.getValue() - wheel.getMinValue();
        if (displayedValues != null) {
            return index >= 0 && index < displayedValues.length ? displayedValues[index] : "";
        }
        return String.valueOf(wheel.getValue());
    }

    public void setOnValueChangedListener(NumberInputListener listener) {
        wheel.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChanged(this, oldVal, newVal));
    }

    public void setOnScrollListener(OnScrollListener listener) {
        wheel.setOnScrollListener(listener == null ? null
                : (view, scrollState) -> listener.onScrollStateChange(this, scrollState));
    }

    public interface NumberInputListener {
        void onValueChanged(NumberPickerView picker, int oldVal, int newVal);
    }

    /** State 0 idle, else the wheel moves. */
    public interface OnScrollListener {
        void onScrollStateChange(NumberPickerView picker, int scrollState);
    }
}
