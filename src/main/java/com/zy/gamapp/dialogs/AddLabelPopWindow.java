/*
 * Shows a bottom popup where the user types a short label, with a live "length/max" counter and a
 * confirm and a cancel button. The setters only store values, and onCreate reads them once, so
 * they must be called before the popup is first built. Each text change goes through filterInput,
 * which may rewrite the text and refreshes the counter. Confirming hands the text to
 * addLabelListener, then to dismissCallback, and then dismisses, and dismissing always clears the
 * field.
 */
package com.zy.gamapp.dialogs;

import app.callback.ChatTipHideCallback;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamlib.base.utils.StrUtils;

public class AddLabelPopWindow extends BottomPopupView {
    public EditText editLabel;
    public TextView numTv;
    public TextView addTv;
    public TextView cancelTv;
    public TextView titleView1;
    public TextView titleView2;

    public AddLabelListener addLabelListener;
    public DismissCallback dismissCallback;

    /**
     * Must not be null: onCreate calls content.length() for the counter even when the text is not
     * set.
     */
    public String content = "";    //编辑器的初始内容
    /**
     * One value drives three things: the LengthFilter, the counter's denominator and the caret
     * clamp in onCreate.
     */
    public int maxLength = 6;
    public String hintText;
    public String title1;
    public String title2;
    public String btnText;
    /**
     * Parsed with Color.parseColor in onCreate, so it must be a color string that Color.parseColor
     * accepts, or that call throws IllegalArgumentException.
     */
    public String contentColor = "#222222";

    public void setTitle1(String text) {
        this.title1 = text;
    }

    public void setTitle2(String text) {
        this.title2 = text;
    }

    public void setBtnText(String text) {
        this.btnText = text;
    }

    public void setHintTxt(String text) {
        this.hintText = text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setOnDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setContentColor(String color) {
        this.contentColor = color;
    }

    public AddLabelPopWindow(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // editLabel is null until onCreate has run. Clearing it here fires the text watcher, which
        // resets the counter to "0/max".
        if (editLabel != null) {
            editLabel.setText("");
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_add_label;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.editLabel = findViewById(R.id.ed_label);
        this.numTv = findViewById(R.id.tv_num);
        this.addTv = findViewById(R.id.tv_add);
        this.cancelTv = findViewById(R.id.tv_cancel);
        this.titleView1 = findViewById(R.id.tvEditInfoTitle);
        this.titleView2 = findViewById(R.id.tvEditInfoTitle2);

        if (!TextUtils.isEmpty(content)) {
            this.editLabel.setText(content);
            int contentLen = editLabel.getText().toString().length();
            // Clamps the caret to maxLength. For example, an 8-character content with maxLength 6
            // puts the caret at 6.
            editLabel.setSelection(contentLen > maxLength ? maxLength : contentLen);
        }
        editLabel.setTextColor(Color.parseColor(contentColor));
        if (!TextUtils.isEmpty(btnText)) {
            this.addTv.setText(btnText);
        }
        if (!TextUtils.isEmpty(title1)) {
            this.titleView1.setText(title1);
        }
        if (!TextUtils.isEmpty(title2)) {
            this.titleView2.setText(title2);
        }
        numTv.setText(content.length() + "/" + maxLength);
        // Installed after the initial setText, so an initial content longer than maxLength is not
        // cut. The filter only limits later input and later setText calls.
        editLabel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (!TextUtils.isEmpty(hintText)) {
            editLabel.setHint(hintText);
        }
        // Empty or null text resets the counter and skips filtering. Any other text goes through
        // filterInput.
        editLabel.addTextChangedListener(new ChatTipHideCallback(s -> {
            if (s == null || StringUtils.isEmpty(s.toString())) {
                this.numTv.setText("0/" + maxLength);
                return;
            }
            filterInput(s);
        }));
        // Without an addLabelListener the button does nothing. Empty input shows a toast and keeps
        // the popup open.
        addTv.setOnClickListener(v -> {
            if (addLabelListener != null) {
                String addStr = editLabel.getText().toString();
                if (StringUtils.isEmpty(addStr)) {
                    ToastUtil.toastShortMessage("请输入");
                } else {
                    addLabelListener.onAddLabel(addStr);
                    if (dismissCallback != null) dismissCallback.onDismiss(addStr);
                    dismiss();
                }
            }
        });

        cancelTv.setOnClickListener(v -> dismiss());
    }

    /**
     * Rewrites the text with StrUtils.filterText. A null result leaves both the text and the
     * counter unchanged. When filtering changed the text, it is written back with the caret at the
     * end. That setText fires the text watcher again.
     */
    private void filterInput(Editable editable) {
        String content = editable.toString();
        content = StrUtils.filterText(content);
        if (content == null) {
            return;
        }
        // Writing back only when the text differs is what ends the watcher cycle. The nested pass
        // sets text again only if filterText changes its own output.
        if (!editable.toString().equals(content)) {
            editLabel.setText(content);
            editLabel.setSelection(content.length());
        }
        numTv.setText(content.length() + "/" + maxLength);
    }

    public void setAddLabelListener(AddLabelListener addLabelListener) {
        this.addLabelListener = addLabelListener;
    }

    public interface AddLabelListener {
        void onAddLabel(String str);
    }

    public interface DismissCallback {
        void onDismiss(String str);
    }
}
