package com.zy.gamapp.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Follows the soft keyboard of one screen: while attached, every layout change of the window is
 * reported to the listener, which reads the keyboard height with getScreenSize.
 */
public class KeyboardHelper {
    private static volatile KeyboardHelper instance;

    private View decorView;
    private HeightListener listener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        if (listener != null) {
            listener.onHeightChanged();
        }
    };

    public interface HeightListener {
        void onHeightChanged();
    }

    public static KeyboardHelper getInstance() {
        if (instance == null) {
            synchronized (KeyboardHelper.class) {
                if (instance == null) {
                    instance = new KeyboardHelper();
                }
            }
        }
        return instance;
    }

    /**
     * [0] the part of the screen the keyboard covers, [1] the visible height above it, in pixels.
     */
    public static int[] getScreenSize(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decor.getRootView().getHeight();
        return new int[]{Math.max(0, screenHeight - visible.bottom), visible.height()};
    }

    /**
     * Starts following the activity's window (detaching from any window followed before).
     */
    public void attach(Context context) {
        detach();
        if (context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void setListener(Context context, HeightListener listener) {
        if (decorView == null) {
            attach(context);
        }
        this.listener = listener;
    }

    public void detach() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            decorView = null;
        }
        listener = null;
    }
}
