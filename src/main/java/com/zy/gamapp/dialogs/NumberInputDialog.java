/*
 * Bottom dialog that collects a whole number up to a maximum and passes it to a TaskCallback.
 * onCreate inflates the layout and applies the hint. It then checks typed input against maxCount
 * in two places: a text watcher that clamps values while the user edits, and a debounced save
 * button that checks again before reporting. The soft keyboard is shown 100 ms after creation and
 * hidden before any dismissal.
 */
package com.zy.gamapp.dialogs;

import app.callback.TaskCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BottomDialog;
import com.zy.gamapp.databinding.DialogNumberInputBinding;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.concurrent.TimeUnit;

public class NumberInputDialog extends BottomDialog {
    public DialogNumberInputBinding binding;
    /**
     * Read only once, in onCreate, so setHint must be called before the dialog is created; an
     * empty value keeps the layout's own hint.
     */
    public String hintText = "最多可输入999";
    /**
     * Read on every check through getMaxCount, so setMaxCount also takes effect while the dialog
     * is open.
     */
    public int maxCount = 999;
    public TaskCallback listener;

    public NumberInputDialog(Context context) {
        super(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_number_input;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(binding.etContent);
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNumberInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.etContent.setFocusable(true);
        binding.etContent.requestFocus();
        if (!TextUtils.isEmpty(hintText)) {
            binding.etContent.setHint(hintText);
        }

        binding.btnSave.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                String input = binding.etContent.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.toastShortMessage("请输入数量");
                    return;
                }
                // Checked again here, not only in the watcher, so a value left above a bound that
                // setMaxCount lowered afterwards is still rejected.
                int inputInt = TimeFormatUtils.parseIntOrZero(input);
                if (inputInt > getMaxCount(NumberInputDialog.this)) {
                    ToastUtil.toastShortMessage("超出最大数量");
                    return;
                }
                // The value is reported before the dialog closes; with no listener set, saving
                // only closes the dialog.
                if (null != listener) {
                    listener.onSuccess(inputInt);
                }
                KeyboardUtils.hideSoftInput(binding.etContent);
                // The empty background task only supplies a 100 ms delay; onSuccess runs on the
                // main thread, so dismiss is called there after the keyboard hide has been
                // requested.
                ThreadUtils.executeByCpuWithDelay(new ThreadUtils.SimpleTask<String>() {
                    @Override
                    public String doInBackground() {
                        return null;
                    }

                    @Override
                    public void onSuccess(String data) {
                        dismiss();
                    }
                }, 100, TimeUnit.MILLISECONDS);
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                int inputInt = TimeFormatUtils.parseIntOrZero(input);
                // Example with maxCount 999: typing 1000 replaces the text with 999, moves the
                // cursor to the end and shows a toast. setText fires this watcher again, but 999
                // is not above the bound, so the clamping stops.
                if (inputInt > getMaxCount(NumberInputDialog.this)) {
                    binding.etContent.setText(getMaxCount(NumberInputDialog.this) + "");
                    binding.etContent.setSelection(binding.etContent.length());
                    ToastUtil.toastShortMessage("最多" + getMaxCount(NumberInputDialog.this));
                }
                // A parsed value of 0 clears the field. The empty text re-enters this method and
                // returns at the empty check, so a lone 0 cannot stay in the field.
                if (inputInt == 0) {
                    binding.etContent.setText("");
                }
            }
        });
        // Requests the keyboard for the focused field on the main thread 100 ms after creation,
        // not immediately.
        ThreadUtils.executeByCpuWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                return null;
            }

            @Override
            public void onSuccess(String data) {
                KeyboardUtils.showSoftInput(binding.etContent);
            }
        }, 100, TimeUnit.MILLISECONDS);
    }

    public static int getMaxCount(NumberInputDialog dialog) {
        return dialog.maxCount;
    }

    public void setListener(TaskCallback listener) {
        this.listener = listener;
    }

    public void setHint(String s) {
        this.hintText = s;
    }
}
