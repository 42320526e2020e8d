package com.zy.gamapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard of one screen: on each layout change of its window it checks whether
 * the keyboard covers more than a quarter of the window and reports when that changes.
 */
public class CoverVideoView {

    public interface SoftInputListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    /**
     * The screen's lower content as the keyboard leaves it: visible once the keyboard is hidden,
     * covered (invisible) while it is shown.
     */
    public interface VisibilityListener {
        void onVisible();

        void onInvisible();
    }

    private final View decorView;
    private SoftInputListener softInputListener;
    private VisibilityListener visibilityListener;
    private boolean keyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int height = decorView.getRootView().getHeight();
            boolean shown = height > 0 && height - visible.bottom > height / 4;
            if (shown == keyboardShown) {
                return;
            }
            keyboardShown = shown;
            if (softInputListener != null) {
                if (shown) {
                    softInputListener.onKeyboardShown();
                } else {
                    softInputListener.onKeyboardHidden();
                }
            }
            if (visibilityListener != null) {
                if (shown) {
                    visibilityListener.onInvisible();
                } else {
                    visibilityListener.onVisible();
                }
            }
        }
    };

    private CoverVideoView(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * A watcher of the activity that context belongs to.
     */
    public static CoverVideoView getInstance(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("CoverVideoView needs an activity context");
        }
        return new CoverVideoView((Activity) context);
    }

    public static CoverVideoView with(Context context) {
        return getInstance(context);
    }

    public void setSoftInputListener(SoftInputListener listener) {
        this.softInputListener = listener;
    }

    public void setListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }
}
