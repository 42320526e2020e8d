/*
 * Wraps a click listener so that a click is forwarded only when no wrapped click happened in the
 * previous 500 ms. The flag is static, so one click blocks every instance.
 */
package com.zy.gamapp.base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 500 毫秒内只响应一次点击，限流状态在所有实例间共享
 */
public class ThrottledClickListener implements View.OnClickListener {

    // 限流时间
    private static final int THROTTLE_TIME_MS = 500;

    public static final Runnable clickResetTask = ThrottledClickListener::enableClick;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    public View.OnClickListener wrappedListener;
    // 点击状态默认启用
    public static boolean clickEnabled = true;

    public ThrottledClickListener(@Nullable View.OnClickListener listener) {
        this.wrappedListener = listener;
    }

    public void dispatchClick(View v) {
        if (wrappedListener != null) {
            wrappedListener.onClick(v);
        }
    }

    @Override
    public final void onClick(View v) {
        // Example: clicks at 0, 300 and 600 ms forward the first and third, while the second finds
        // clickEnabled false; a null wrappedListener still starts the window.
        if (clickEnabled) {
            clickEnabled = false;
            mainHandler.postDelayed(clickResetTask, THROTTLE_TIME_MS);
            dispatchClick(v);
        }
    }

    // 完成限流后，因为对应的 postDelay 已经执行完，可以直接启用点击
    public static void enableClick() {
        clickEnabled = true;
    }
}
