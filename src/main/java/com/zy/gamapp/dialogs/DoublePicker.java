/*
 * Bottom sheet with two linked pickers, where the first column's selected index chooses which row
 * of secondItems fills the second column. Callers set the items, starting indexes and callbacks
 * before the popup is created, because onCreate binds the pickers and initView reads them once. A
 * change in the first column either refreshes the second column itself or, if a
 * LinkedValueChangeListener is set, leaves that to the listener. Confirm reads both current
 * contents and reports them through SelectCallback and ResultCallback, unless the first column is
 * still scrolling.
 */
package com.zy.gamapp.dialogs;

import app.callback.DismissCallback;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.widgets.NumberPickerView;

public class DoublePicker extends BottomPopupView {
    public NumberPickerView provincePicker, cityPicker;
    public String[][] secondItems;
    public String[] firstItems;
    public LinkedValueChangeListener scrollListener;
    public DismissCallback dismissCallback;
    /**
     * True while the first picker reports a non-zero scroll state; only the first picker's
     * scrolling is tracked, so only that blocks confirm.
     */
    public boolean isScrolling;
    public SelectCallback callback;
    public String TAG = DoublePicker.class.getSimpleName();
    /**
     * Starting selection indexes; firstIndex also picks the row of secondItems shown at start, so
     * it must be valid for both arrays.
     */
    public int firstIndex = 0;
    public int secondIndex = 0;
    public ResultCallback resultCallback;

    private void onPickerScroll(NumberPickerView picker, int state) {
        // 滚动状态不为0时表示正在滚动
        if (state == 0) {
            isScrolling = false;
        } else {
            isScrolling = true;
        }
        LogUtils.v(TAG, "isScrolling = " + isScrolling);
    }

    public final void setupPicker(NumberPickerView picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public final void initView() {
        // Requires firstItems and secondItems to be set; a null array or a firstIndex past either
        // array's end makes this method fail.
        provincePicker.setDisplayedValues(firstItems);
        // 第二个选择器显示第一个选中项对应的数据
        cityPicker.setDisplayedValues(secondItems[firstIndex]);
        // For example, three first items give the range 0 to 2; the second range follows the
        // length of the row at firstIndex.
        setupPicker(provincePicker, 0, firstItems.length - 1, firstIndex);
        setupPicker(cityPicker, 0, secondItems[firstIndex].length - 1, secondIndex);

        provincePicker.setOnValueChangedListener(new NumberPickerView.NumberInputListener() {
            @Override
            public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
                // A set listener takes over fully: it receives the second picker and must refresh
                // it itself, since the default refresh below is skipped.
                if (scrollListener != null) {
                    scrollListener.onValueChanged(picker, cityPicker, oldVal, newVal);
                    return;
                }
                // Default: show the row of secondItems matching the newly selected first index.
                cityPicker.refreshDisplayedValues(secondItems[newVal]);
            }
        });
        provincePicker.setOnScrollListener((picker, scrollState) -> {
            onPickerScroll(picker, scrollState);
        });
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            dismiss();
        } else if (id == R.id.sure_btn) {
            // Ignore confirm while the first column is still moving, so a value that has not
            // settled is not reported.
            if (isScrolling) {
                return;
            }
            String firstVal = provincePicker.getContentByCurrValue();
            String secondVal = cityPicker.getContentByCurrValue();
            // 第二个值为空时只显示第一个值，否则用"-"连接两个值
            String val = firstVal;
            if (!secondVal.equals("")) {
                val = val + "-" + secondVal;
            }
            if (callback != null) {
                callback.onSelected(val);
            }
            if (resultCallback != null) {
                resultCallback.onResult(firstVal, secondVal);
            }
            dismiss();
        }
    }

    public DoublePicker(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Pickers are looked up before initView, which uses them.
        provincePicker = findViewById(R.id.province_picker);
        cityPicker = findViewById(R.id.city_picker);
        initView();
        findViewById(R.id.cancel_btn).setOnClickListener(v -> onClick(v));
        findViewById(R.id.sure_btn).setOnClickListener(v -> onClick(v));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_double_picker;
    }

    public void setCallBack(SelectCallback callback) {
        this.callback = callback;
    }

    public void setFirstItems(String[] items) {
        firstItems = items;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setOnResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    public void setOnScrollValueChangeListener(LinkedValueChangeListener listener) {
        scrollListener = listener;
    }

    public void setOnDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public void setSecondItems(String[][] items) {
        this.secondItems = items;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }

    public interface SelectCallback {
        void onSelected(String text);
    }

    public interface ResultCallback {
        void onResult(String firstVal, String secondVal);
    }

    public interface LinkedValueChangeListener {
        void onValueChanged(NumberPickerView picker, NumberPickerView linkPicker, int oldVal, int newVal);
    }
}
