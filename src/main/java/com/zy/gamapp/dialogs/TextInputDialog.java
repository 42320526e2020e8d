/*
 * Bottom popup with a single text field, a live "length/max" counter and a save button that passes
 * the text to a callback and closes. The length limit, optional symbol filtering and starting text
 * come from setters. onCreate reads them once, so the setters must be called before the popup is
 * shown.
 */
package com.zy.gamapp.dialogs;

import app.callback.TaskCallback;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.databinding.DialogTextInputBinding;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe 文本输入
 */
public class TextInputDialog extends BottomPopupView {

    // 绑定
    public DialogTextInputBinding binding;
    // 点击回调
    public TaskCallback clickCallback;
    // 最大长度
    public int maxLength = 5;
    // 内容
    public String content;
    // 是否过滤表情
    public boolean filterEmoji;

    public TextInputDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_text_input;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogTextInputBinding.bind(getPopupImplView());
        // Besides the surrogate-pair and symbol ranges, this also matches any whitespace and the
        // characters & and *.
        String regex = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]|\\s|[&*]";
        Pattern pattern = Pattern.compile(regex);
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" discards the whole inserted chunk if any part matches, and null
                // keeps it unchanged. So pasting "ab c" inserts nothing because of the space.
                Matcher matcher = pattern.matcher(source);
                if (matcher.find())
                    return "";
                return null;
            }
        };
        // The length filter is applied in every case; the pattern filter is added only when
        // filtering is on.
        if (filterEmoji) {
            binding.etContent.setFilters(
                    new InputFilter[]{new InputFilter.LengthFilter(maxLength), inputFilter});
            // Prefilled text is cleaned with the same pattern, since input filters do not apply to
            // text set before they are installed.
            content = TimeFormatUtils.regexReplace(content, pattern, "");
        } else {
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Example: with maxLength 5, "abcdefg" becomes "abcde" so the initial text respects the
        // limit.
        if (!TextUtils.isEmpty(content) && content.length() > maxLength) {
            content = content.substring(0, maxLength);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.etContent.setText(content);
            // Puts the cursor after the prefilled text.
            binding.etContent.setSelection(content.length());
        }
        int contentLength = 0;
        if (!TextUtils.isEmpty(content)) {
            contentLength = content.length();
        }
        // Example: no prefilled text and the default limit give "0/5".
        binding.tvMaxLength.setText(contentLength + "/" + this.maxLength);
        binding.btnSave.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // This reads the field's current text, which may differ from the content field,
                // and that field is not updated.
                String content = binding.etContent.getText().toString();
                if (clickCallback != null) {
                    clickCallback.onSuccess(content);
                }
                dismiss();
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
                // Keeps the counter in step with every edit, including deletions and filtered
                // inserts.
                binding.tvMaxLength.setText(s.length() + "/" + maxLength);
            }
        });

        ThreadUtils.executeByCpuWithDelay(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(String result) {
            }
        }, 100, TimeUnit.MILLISECONDS);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setClickCallBack(TaskCallback callback) {
        this.clickCallback = callback;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setFilterEmoji(boolean filterEmoji) {
        this.filterEmoji = filterEmoji;
    }
}
