/*
 * A bottom-anchored, full-width text input dialog. The setters store the title, hint, preset
 * content, maximum length and emoji filtering, and onCreate applies them once when the dialog is
 * first created, so they must be called before show(). A LengthFilter caps the text and a counter
 * shows "length/max" as the user types. Confirm passes the text as typed, not trimmed and possibly
 * empty, to the listener and then dismisses; cancel only dismisses.
 */
package com.zy.gamapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.yuetian.R;

import java.util.regex.Pattern;

/**
 * @describe 多行文本输入弹窗（交友宣言、房间公告）：预填内容，限制长度，确定后回调输入的文字
 */
public class InputDialog extends Dialog {

    // Emoji and symbol ranges, the same set TextInputDialog filters.
    private static final Pattern EMOJI = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    private OnConfirmListener onConfirmListener;
    private String content;
    private String titleText;
    private String hint;
    private int maxLength = 50;
    private boolean filterEmoji;

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which comes next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        Window window = getWindow();
        if (window != null) {
            // Width matches the screen and height wraps the content; gravity pins the dialog to
            // the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        TextView title = findViewById(R.id.tv_input_title);
        EditText editText = findViewById(R.id.et_input_content);
        TextView count = findViewById(R.id.tv_input_count);
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        if (hint != null) {
            editText.setHint(hint);
        }
        // The limit counts UTF-16 chars and applies to typing and pasting.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // A null preset becomes "". The preset is cleaned and cut before setText so the counter
        // and the cursor use the same length the field shows: with maxLength 50 and a 60-char
        // preset, the first 50 chars are kept and the counter reads "50/50".
        String preset = content == null ? "" : content;
        if (filterEmoji) {
            preset = EMOJI.matcher(preset).replaceAll("");
        }
        if (preset.length() > maxLength) {
            preset = preset.substring(0, maxLength);
        }
        editText.setText(preset);
        editText.setSelection(preset.length());
        count.setText(preset.length() + "/" + maxLength);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replacing the whole Editable calls afterTextChanged again, and that pass finds
                // nothing to strip and updates the counter. Returning here stops the counter from
                // being set twice for one edit.
                if (filterEmoji && EMOJI.matcher(s).find()) {
                    String clean = EMOJI.matcher(s).replaceAll("");
                    s.replace(0, s.length(), clean);
                    return;
                }
                count.setText(s.length() + "/" + maxLength);
            }
        });
        findViewById(R.id.tv_input_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_input_confirm).setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(text);
            }
            dismiss();
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMaxLength(int maxLength) {
        // Read only in onCreate; a later change does not reach an open dialog.
        this.maxLength = maxLength;
    }

    public void setFilterEmoji(boolean filterEmoji) {
        this.filterEmoji = filterEmoji;
    }
}
