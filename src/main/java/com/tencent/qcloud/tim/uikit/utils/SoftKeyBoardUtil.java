/*
 * One shared instance attaches a global-layout listener to an activity's decor view. On each
 * layout pass it measures the keyboard, and when the state flips between open and closed it tells
 * the state listener. Calling calculateHeight again moves the watch to the new activity.
 * cleanRootView detaches the listener and drops the view.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's root view for the soft keyboard: its height is the part of the window
 * that the visible frame no longer covers. The last height seen is kept for the input panels.
 */
public class SoftKeyBoardUtil {

    private static final SoftKeyBoardUtil instance = new SoftKeyBoardUtil();

    private View rootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private SoftKeyboardStateListener stateListener;
    private int softKeyBoardHeight;
    private boolean opened;

    public static SoftKeyBoardUtil getInstance() {
        return instance;
    }

    public void calculateHeight(Activity activity) {
        // Detaches the listener from any earlier activity first, so only one view is watched and
        // the open flag starts closed.
        cleanRootView();
        rootView = activity.getWindow().getDecorView();
        layoutListener = () -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            // rect.bottom is the lower edge of the visible frame: a root height of 2400 with a
            // bottom of 1500 gives 900.
            int height = rootView.getRootView().getHeight() - rect.bottom;
            // A small gap is the navigation bar, not a keyboard.
            if (height > rootView.getRootView().getHeight() / 5) {
                // With a root height of 2400 the limit is 480, so 900 counts as a keyboard and a
                // 130 px bar does not. The height updates on every layout while the keyboard is
                // open, but the listener hears only the first one.
                softKeyBoardHeight = height;
                if (!opened) {
                    opened = true;
                    if (stateListener != null) {
                        stateListener.onSoftKeyboardOpened(height);
                    }
                }
            } else if (opened) {
                opened = false;
                if (stateListener != null) {
                    stateListener.onSoftKeyboardClosed();
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Zero until a keyboard has been seen; after that, the last height measured, even once the
     * keyboard has closed.
     */
    public int getSoftKeyBoardHeight() {
        return softKeyBoardHeight;
    }

    public void cleanRootView() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        rootView = null;
        layoutListener = null;
        // opened is reset so the next watch reports the first keyboard it sees; softKeyBoardHeight
        // is kept.
        opened = false;
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
