/*
 * Provides a base for dialog fragments whose subclasses supply the view and may override hooks for
 * size, gravity, animation and cancel behaviour. onCreate sets a title-less style, onCreateView
 * applies the cancel and back-key rules to the dialog and delegates inflation to createDialogView,
 * and onViewCreated passes the view on to initView. onStart then positions and sizes the window.
 * onDestroyView clears the shared mainHandler queue and drops myBinding, so subclasses must not
 * touch either after the view is gone.
 */
package com.faceunity.nama.dialog;

import com.cy.yuetian.R;
import androidx.viewbinding.ViewBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;


public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    public VB myBinding;
    /**
     * Posts run on the main thread; every callback queued here is removed in onDestroyView, so
     * delayed work never runs after the view is destroyed.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // rather than in a later callback.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isCancelableOutside());
            // Both flags come from isCancelableOutside, so when it returns false the dialog cannot
            // be cancelled by back either, whatever isCancelableOnBackPressed returns.
            dialog.setCancelable(isCancelableOutside());
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Returning true for the back key's release consumes it and keeps the dialog open;
                // other keys and actions return false and get the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (!isCancelableOnBackPressed()) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            });
        }
        return createDialogView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mainHandler != null) {
            // A null token removes every pending callback and message on this handler.
            mainHandler.removeCallbacksAndMessages(null);
        }
        myBinding = null;
    }

    public int getDialogAnimationStyle() {
        return R.style.dialogAnimation;
    }

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogGravity() {
        return Gravity.CENTER;
    }

    private void initWindowParams() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Zero padding and a transparent background let the inflated layout define the
                // whole visible area instead of the default dialog frame.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = getDialogGravity();
                params.width = getDialogWidth();
                params.height = getDialogHeight();
                window.setAttributes(params);
                int dialogAnimationStyle = getDialogAnimationStyle();
                // A hook returning 0 keeps the window's default animation.
                if (dialogAnimationStyle != 0) {
                    window.setWindowAnimations(dialogAnimationStyle);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here because the dialog's window is available by this
        // point, after onCreateView has run.
        initWindowParams();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public boolean isCancelableOutside() {
        return true;
    }

    public boolean isCancelableOnBackPressed() {
        return true;
    }

    public abstract View createDialogView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView(View dialogView);

    /**
     * Confirm and cancel notifications, used by ConfirmDialogFragment's two buttons.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
