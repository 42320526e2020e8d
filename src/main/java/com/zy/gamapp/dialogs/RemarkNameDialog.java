/*
 * A centered popup holding one text field. setRemark, called before showing, pre-fills the field.
 * Confirm passes the field's text to the listener and then dismisses. Cancel only dismisses.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * @describe 设置备注名：预填当前备注，确定后把输入的文字交给调用方（为空表示清除备注）
 */
public class RemarkNameDialog extends CenterPopupView {

    public interface OnConfirmListener {
        void onConfirm(String input);
    }

    private OnConfirmListener onConfirmListener;
    private String remark;

    public RemarkNameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_remark_name;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EditText editText = findViewById(R.id.et_remark_name);
        if (remark != null) {
            editText.setText(remark);
            // The cursor goes after the pre-filled text, so typing appends to the current remark
            // instead of inserting before it.
            editText.setSelection(editText.getText().length());
        }
        findViewById(R.id.tv_remark_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_remark_confirm).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                // The text is passed exactly as typed, without trimming, so a cleared field
                // arrives as an empty string and spaces arrive as spaces.
                onConfirmListener.onConfirm(editText.getText().toString());
            }
            dismiss();
        });
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }
}
