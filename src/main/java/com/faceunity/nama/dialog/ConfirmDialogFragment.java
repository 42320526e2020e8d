/*
 * Shows a confirmation dialog with a message and two buttons, built on BaseDialogFragment. Its
 * window takes a fixed size from dimension resources. Outside touch and back cancel are both
 * disabled, so only a button closes it. newInstance puts the message in the arguments and keeps
 * the Callback in a field. createDialogView inflates the layout and applies optional button labels
 * from the arguments. It wires both buttons to one listener, which dismisses the dialog and then
 * reports which button was pressed.
 */
package com.faceunity.nama.dialog;

import com.cy.yuetian.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.faceunity.nama.databinding.DialogConfirmBinding;

public class ConfirmDialogFragment extends BaseDialogFragment<DialogConfirmBinding> {
    public Callback callback;

    /**
     * Only the "content" key is set, so the "confirm" and "cancel" lookups find nothing and the
     * layout's own button labels stay unless other code adds those keys.
     */
    public static ConfirmDialogFragment newInstance(String content, Callback callback) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.callback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public View createDialogView(LayoutInflater inflater, ViewGroup container) {
        View dialogView = inflater.inflate(R.layout.dialog_confirm, container, false);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the callback, so the callback runs with the dialog
                // already closing.
                dismiss();
                int id = v.getId();
                if (id == R.id.tv_confirm) {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                } else if (id == R.id.tv_cancel) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }
        };
        // Relies on the arguments set by newInstance; a fragment created without them would get
        // null here.
        String confirm = getArguments().getString("confirm");
        TextView confirmView = dialogView.findViewById(R.id.tv_confirm);
        // A missing or empty label leaves the layout's text unchanged.
        if (!TextUtils.isEmpty(confirm)) {
            confirmView.setText(confirm);
        }
        String cancel = getArguments().getString("cancel");
        TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(cancel)) {
            cancelView.setText(cancel);
        }
        confirmView.setOnClickListener(onClickListener);
        cancelView.setOnClickListener(onClickListener);
        String content = getArguments().getString("content");
        TextView contentView = dialogView.findViewById(R.id.tv_content);
        contentView.setText(content);
        return dialogView;
    }

    @Override
    public void initView(View dialogView) {

    }

    @Override
    public int getDialogWidth() {
        // Converts the dimension resource to pixels, replacing the base class's WRAP_CONTENT when
        // initWindowParams sizes the window.
        return getResources().getDimensionPixelSize(R.dimen.dialogWidth);
    }

    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelSize(R.dimen.dialogHeight);
    }

    @Override
    public boolean isCancelableOutside() {
        // Returning false makes the base class call both setCanceledOnTouchOutside and
        // setCancelable with false.
        return false;
    }

    @Override
    public boolean isCancelableOnBackPressed() {
        return false;
    }
}
