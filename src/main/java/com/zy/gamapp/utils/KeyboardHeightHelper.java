package com.zy.gamapp.utils;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Follows the soft keyboard of a screen: tells the listener when it opens and closes, and keeps
 * the last height it opened at (a typical keyboard's height until it has opened once) and how
 * many times it has opened.
 */
public final class KeyboardHeightHelper {

    public static int keyboardHeight = SizeUtils.dp2px(280);

    public static int showCount;

    private final Activity activity;

    private boolean shown;

    private KeyboardHeightHelper(Activity activity) {
        this.activity = activity;
    }

    public static KeyboardHeightHelper with(Activity activity) {
        return new KeyboardHeightHelper(activity);
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            if (height > 0) {
                keyboardHeight = height;
                if (!shown) {
                    shown = true;
                    showCount++;
                    listener.onKeyboardShow();
                }
            } else if (shown) {
                shown = false;
                listener.onKeyboardHide();
            }
        });
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
