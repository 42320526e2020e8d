/*
 * A centered popup in which the user types a short greeting phrase, with a live "typed/max"
 * counter, a length cap and a character filter on the field. Callers set title, hint, maxLength
 * and oldContent through the setters before the popup is created, because onCreate reads these
 * fields once to build the view. Confirm hands the text to OnSubmitListener, then notifies
 * DismissCallback and closes. Cancel skips the submit step and only notifies and closes.
 */
package com.zy.gamapp.dialogs;

import app.callback.ChatTipHideCallback;
import app.callback.DismissCallback;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.databinding.DialogCreateCommonWordBinding;
import com.zy.gamapp.utils.CommonUtils;

public class CreateCommonWordDialog extends CenterPopupView {

    /**
     * Bound in onCreate from the view with id container and null until then, so submit and
     * onWordChanged must not run before creation.
     */
    public DialogCreateCommonWordBinding binding;

    public String title;
    public String hint;
    public OnSubmitListener submitListener;
    public DismissCallback onDismissListener;
    /**
     * Upper bound for the length filter and the counter's denominator; changing it after onCreate
     * updates neither.
     */
    public int maxLength = 20;
    /**
     * Text prefilled into the field on creation; for example, "hello" with maxLength 20 shows
     * "5/20" with the cursor placed after the last character.
     */
    public String oldContent;

    public interface OnSubmitListener {
        void onSubmit(String content);
    }

    public CreateCommonWordDialog(Context context) {
        super(context);
    }

    /**
     * Empty input only shows a toast and leaves the popup open. Otherwise the submit listener runs
     * first, then the dismiss callback, and both run before dismiss().
     */
    public void submit() {
        String content = binding.wordEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toastShortMessage("请输入您想说的招呼语");
            return;
        }
        if (submitListener != null) {
            submitListener.onSubmit(content);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        dismiss();
    }

    public void onClick(View view) {
        int id = view.getId();
        // The confirm button calls submit only when DoubleClickUtils.isFastDoubleClickL(400)
        // reports no fast repeat tap, while cancel has no such check.
        if (id == R.id.sure_btn && !DoubleClickUtils.isFastDoubleClickL(400)) {
            submit();
        }else if (id == R.id.cancel_btn) {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
            dismiss();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogCreateCommonWordBinding.bind(getRootView().findViewById(R.id.container));
        binding.wordEt.setLongClickable(false);
        binding.wordEt.setTextIsSelectable(false);
        binding.lengthTv.setText("0/".concat(String.valueOf(maxLength)));
        // The prefill happens before setFilters below, so oldContent does not pass through either
        // input filter.
        if (!TextUtils.isEmpty(oldContent)) {
            binding.wordEt.setText(oldContent);
            binding.wordEt.setSelection(oldContent.length());
            binding.lengthTv.setText(((Integer) oldContent.length()).toString() + "/".concat(String.valueOf(maxLength)));
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            binding.wordEt.setHint(hint);
        }
        // Filters run in array order: LengthFilter trims an insertion to fit maxLength, and the
        // second filter then rebuilds what remains. The second filter always returns a new string,
        // so every insertion is replaced by its rebuilt copy even when no character is dropped.
        binding.wordEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength),
                new InputFilter() {
                    // Drops every character for which CommonUtils.isWordChar returns true
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        String str = "";
                        while (start < end) {
                            char c = source.charAt(start);
                            if (!CommonUtils.isWordChar(c)) {
                                str = str + c;
                            }
                            start++;
                        }
                        return str;
                    }
                }
        });
        // ChatTipHideCallback forwards each text change to onWordChanged, keeping the counter in
        // step with the field.
        binding.wordEt.addTextChangedListener(new ChatTipHideCallback(editable -> onWordChanged(editable)));

        FamilyViewKt.setClickListeners(binding.container, new int[]{R.id.cancel_btn, R.id.sure_btn}, view -> {
            onClick(view);
            return null;
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Rewrites the counter as "length/max" after each change; for example, 7 characters with
     * maxLength 20 gives "7/20", and an empty field gives "0/max". The toast appears only when the
     * text is longer than maxLength.
     */
    private void onWordChanged(Editable editable) {
        String content = binding.wordEt.getText().toString();
        if (!TextUtils.isEmpty(content) && content.length() > maxLength) {
            ToastUtil.toastShortMessage("最多输入".concat(String.valueOf(maxLength)).concat("个字"));
        }
        if (!TextUtils.isEmpty(content)) {
            binding.lengthTv.setText(((Integer) content.length()).toString() + "/".concat(String.valueOf(maxLength)));
        } else {
            binding.lengthTv.setText("0/".concat(String.valueOf(maxLength)));
        }
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup at 92% of the app width; for example, 1080 px gives 993 after the float
        // is truncated to int.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.92f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_create_common_word;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setHintTxt(String str) {
        this.hint = str;
    }

    public void setCallback(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    public void setOnDismissCallback(DismissCallback callback) {
        this.onDismissListener = callback;
    }

    public void setMaxLength(int i) {
        this.maxLength = i;
    }

    public void setOldContent(String str) {
        this.oldContent = str;
    }
}
