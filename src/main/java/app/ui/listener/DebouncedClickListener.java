/*
 * Drops repeat clicks on the same view that arrive within clickIntervalMillis of the last accepted
 * one; subclasses handle accepted clicks in onSingleClick.
 */
package app.ui.listener;

import android.view.View;

/**
 * 点击抖动、多次点击限制
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public static long clickIntervalMillis = 500L;
    public long lastClickTimeMillis = 0L;
    public int lastClickViewId = -1;

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();//当前系统时间
        int currentViewId = view.getId();//当前点击view的id

        if (lastClickViewId == currentViewId) {   //判断是否重复点击了
            // The time is updated only on an accepted click, so with 500 ms, clicks at 0, 300 and
            // 600 ms fire at 0 and 600.
            if (currentTimeMillis - lastClickTimeMillis >= clickIntervalMillis) {
                lastClickTimeMillis = currentTimeMillis;
                onSingleClick(view);//处理该次点击
            }
        } else {
            // A click on a different view always passes and restarts the timer, so alternating
            // between two views is never throttled.
            lastClickViewId = currentViewId;
            lastClickTimeMillis = currentTimeMillis;
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View v);
}
