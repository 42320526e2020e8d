/*
 * Shows a centred confirmation popup with an optional title. Cancel dismisses it, and confirm
 * calls SignOutCallback.onSure; setTitle must run before onCreate for the title to appear.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.databinding.DialogSignOutSureBinding;

public class SignOutSureDialog extends CenterPopupView {

    public String title;
    public DialogSignOutSureBinding binding;
    public SignOutCallback callBack;

    public SignOutSureDialog(Context context) {
        super(context);
    }

    public SignOutSureDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SignOutSureDialog setCallBack(SignOutCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    public SignOutCallback getCallBack() {
        return callBack;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sign_out_sure;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds the generated binding to the inflated container view; the click handlers below go
        // through it.
        binding = DialogSignOutSureBinding.bind(findViewById(R.id.container));
        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.setText(title);
        }
        binding.cancelBtn.setOnClickListener(v ->
                onCancel()
        );
        binding.sureBtn.setOnClickListener(v -> {
            callCallback();
        });
    }

    /**
     * Does not dismiss the popup itself, so it stays open unless the callback closes it.
     */
    public void callCallback() {
        if (callBack != null) {
            callBack.onSure();
        }
    }

    public void onCancel() {
        dismiss();
    }

    public static interface SignOutCallback {
        void onSure();
    }

}
