/*
 * Both public methods go through show, which skips null or empty text and runs the toast on the
 * main thread: directly when already on it, posted otherwise.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Shows a toast with the app context from any thread; a new message replaces the one on screen.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Touched only on the main thread, so cancel-then-replace needs no lock; it holds the toast
     * currently shown so the next message can cancel it.
     */
    private static Toast sToast;

    public static void toastShortMessage(final String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(final String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable show = () -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(Utils.getApp(), message, duration);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
