/*
 * Helps a ViewPager live inside scrolling parents. A touch listener claims horizontal drags from
 * the ancestors, setActivePageScrolling enables nested scrolling only on the current page's
 * RecyclerView, and requestParentLayout re-lays out the chain of ancestors. installTouchListener
 * wires handleParentIntercept to a per-pager array that holds the down point across the events of
 * one gesture. Apart from that array, the static methods keep no state.
 */
package com.zy.gamapp.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 与 ViewPager 相关的通用工具方法集合
 */
public final class ViewPagerUtils {

    /**
     * 遍历 ViewPager 的所有父布局并请求重新布局。
     *
     * @param viewPager 触发该操作的 ViewPager
     */
    public static void requestParentLayout(ViewPager viewPager) {
        // Walks upward until a parent is not a View, which is the window root at the top of the
        // hierarchy, or null when the pager is detached.
        ViewParent parent = viewPager.getParent();
        while (parent instanceof View) {
            ((View) parent).requestLayout();
            parent = parent.getParent();
        }
    }

    /**
     * 为 ViewPager 安装触摸事件监听，避免与外部拦截布局产生横向滑动冲突。
     *
     * @param viewPager 目标 ViewPager
     */
    public static void installTouchListener(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        int touchSlop = ViewConfiguration.get(viewPager.getContext()).getScaledTouchSlop();
        // Two slots the lambda reuses across calls: the x and y of the last ACTION_DOWN. Each
        // installed pager gets its own array.
        float[] downPoint = new float[2];
        // This replaces any earlier OnTouchListener on the pager. Because handleParentIntercept
        // returns false, the pager's own onTouchEvent still runs.
        viewPager.setOnTouchListener((view, event) -> handleParentIntercept(downPoint, touchSlop, view, event));
    }

    /**
     * 只允许当前页面中的 RecyclerView 嵌套滚动。
     *
     * @param viewPager      目标 ViewPager
     * @param pageViews      页面根布局集合
     * @param currentPosition 当前选中的页面索引
     */
    public static void setActivePageScrolling(ViewPager viewPager, List<View> pageViews, int currentPosition) {
        if (viewPager == null || pageViews == null) {
            return;
        }
        for (int index = 0; index < pageViews.size(); index++) {
            View rootView = pageViews.get(index);
            // Only page roots that are themselves RecyclerViews are affected, and a RecyclerView
            // nested deeper in a page is left alone. The list index is matched against
            // currentPosition.
            if (rootView instanceof RecyclerView) {
                ((RecyclerView) rootView).setNestedScrollingEnabled(index == currentPosition);
            }
        }
        // Posted to the pager's message queue, so the ancestor relayout runs after this call
        // returns.
        viewPager.post(() -> requestParentLayout(viewPager));
    }

    /**
     * 根据触摸事件判断是否阻止父布局拦截，从而优先由 ViewPager 处理水平滑动。
     *
     * @param downPoint  记录按下时的坐标
     * @param touchSlop  触摸滑动阈值
     * @param view       当前 ViewPager
     * @param event      触摸事件
     * @return 是否拦截事件，这里返回 false 以保持原 ViewPager 的滚动逻辑
     */
    public static boolean handleParentIntercept(float[] downPoint, int touchSlop, View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint[0] = event.getX();
                downPoint[1] = event.getY();
                if (parent != null) {
                    // Ancestors are blocked at DOWN so they cannot take the gesture before its
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(event.getX() - downPoint[0]);
                float moveY = Math.abs(event.getY() - downPoint[1]);
                if (parent != null) {
                    // Example with touchSlop 24: dx 30 and dy 10 give true and keep the parents
                    // out; dx 30 and dy 40 give false, so a vertically scrolling parent may take
                    // over. Moves under the slop also release the parents.
                    boolean shouldIntercept = moveX > touchSlop && moveX > moveY;
                    parent.requestDisallowInterceptTouchEvent(shouldIntercept);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    // When the gesture ends, parent interception is restored for the next gesture.
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 返回不小于 0 的值。
     *
     * @param value 待规范化的数值
     * @return 若传入值小于 0 则返回 0，否则返回原值
     */
    public static int clampToNonNegative(int value) {
        // Example: -5 returns 0 and 7 returns 7.
        return Math.max(0, value);
    }
}
