/*
 * Shows a bottom tip popup whose title, content and button text each replace the layout's text
 * only when non-empty. The fields are read once in onCreate, so the setters must be called first.
 * The button runs ConfirmCallback.onConfirm, then dismisses.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;

import com.cy.yuetian.R;
import com.zy.gamapp.StartLiveTipDialogDataBinding;

/**
 * 开播提示弹窗
 */
public class StartLiveTipDialog extends BaseBottomPopWindow<StartLiveTipDialogDataBinding, Object> {

    public String title;
    public String content;
    public String btnText;
    public ConfirmCallback callback;

    public StartLiveTipDialog(Context context) {
        super(context);
    }

    public interface ConfirmCallback {
        void onConfirm();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (!TextUtils.isEmpty(title)) {
            dataBinding.titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            dataBinding.contentTv.setText(content);
        }
        if (!TextUtils.isEmpty(btnText)) {
            dataBinding.nextBtn.setText(btnText);
        }
        // The callback runs before dismiss, and a null callback still closes the popup.
        dataBinding.nextBtn.setOnClickListener(view -> {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBtnStr(String btnText) {
        this.btnText = btnText;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_start_live_tip;
    }
}
