/*
 * Shows a bottom sheet with one wheel picker over a string array. The caller sets the items, the
 * start index and the callbacks before showing it; onCreate then binds the picker, wires throttled
 * click listeners and fills the wheel. Confirm passes the displayed string to ValueCallback2, then
 * calls DismissCallback, then dismisses; cancel only dismisses.
 */
package com.zy.gamapp.dialogs;

import app.callback.DismissCallback;

import android.content.Context;
import android.view.View;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.widgets.NumberPickerView;

public class SinglePicker extends BottomPopupView {

    public NumberPickerView picker;
    public String tag = SinglePicker.class.getSimpleName();
    public ValueCallback2 callBack;
    /**
     * Used as the wheel's starting value, so it must fall within 0 to items.length - 1.
     */
    public int valueIndex = 0;
    public String[] items;
    public DismissCallback dismissCallback;

    public SinglePicker(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_single_picker;
    }

    public void setCallBack(ValueCallback2 callBack) {
        this.callBack = callBack;
    }

    public void setItem(String[] items) {
        this.items = items;
    }

    /**
     * When callBack is null, the confirm button does nothing and the popup stays open. Cancel
     * closes the popup without calling dismissCallback.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.cancel_btn) {
            dismiss();
        } else if (viewId == R.id.sure_btn) {
            if (callBack != null) {
                String value = picker.getContentByCurrValue();
                callBack.onValueSelected(value);
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
                dismiss();
            }
        }
    }

    public final void bindClickListeners() {
        findViewById(R.id.cancel_btn).setOnClickListener(new ThrottledClickListener(this::onClick));
        findViewById(R.id.sure_btn).setOnClickListener(new ThrottledClickListener(this::onClick));
    }

    public final void setupPicker(NumberPickerView picker, int minValue, int maxValue, int value) {
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setValue(value);
    }

    /**
     * For items {"A","B","C"} the wheel range is 0 to 2 and shows those strings. Null or empty
     * items leave the picker as the layout defines it.
     */
    public final void initView() {
        if (items != null && items.length > 0) {
            picker.setDisplayedValues(items);
            setupPicker(picker, 0, items.length - 1, valueIndex);
        }
    }

    public void setValueIndex(int valueIndex) {
        this.valueIndex = valueIndex;
    }


    /**
     * bindViews must come first, because initView uses picker.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        bindClickListeners();
        initView();
    }

    public final void bindViews() {
        picker = (NumberPickerView) findViewById(R.id.item_picker);
    }

    public void setOnDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public interface ValueCallback2 {
        void onValueSelected(String value);
    }
}
