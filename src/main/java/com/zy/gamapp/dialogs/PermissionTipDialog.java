/*
 * Centered confirm-or-cancel popup about a permission, built on a data-bound base window. Cancel
 * only dismisses the popup. Confirm is debounced against repeated taps and reports an empty string
 * to the click callback when one is set.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.cy.yuetian.R;
import com.zy.gamapp.PermissionTipDialogBinding;

public class PermissionTipDialog extends BaseCenterPopWindow<PermissionTipDialogBinding, String> {
    public PermissionTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_permission_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dataBinding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        dataBinding.tvConfirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Confirm does not dismiss the popup, so the callback decides whether it closes.
                if (getClickCallBack() != null) {
                    getClickCallBack().onSuccess("");
                }

            }
        });
    }
}
