/*
 * Shows a single icon popup just above a visible RecyclerView row, keeping at most one popup open
 * through the object's shared popupWindow field. The row's on-screen position plus the offsets
 * gives an anchor point. The icon is measured so that the popup's bottom edge sits on that anchor.
 * A detach listener on the list dismisses the popup if the list leaves its window. The dismiss
 * listener unregisters that detach listener and clears the field, so each show and dismiss pair
 * cleans up its own registration.
 */
package com.zy.gamlib.base.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

object ItemPopupHelper {

    /**
     * Holds the popup that is currently open. It is null when none is open and is reset by the
     * dismiss listener.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * 在列表指定行上方显示图标弹窗
     * @param context 上下文
     * @param recyclerView 列表
     * @param position 行索引
     * @param offsetX 在行基础上的偏移
     * @param offsetY 在行基础上的偏移
     */
    fun showPopupAtItem(
        context: Context,
        recyclerView: RecyclerView,
        position: Int,
        @DrawableRes iconRes: Int,
        offsetX: Int,
        offsetY: Int
    ) {
        val layoutManager = recyclerView.layoutManager ?: return
        // findViewByPosition returns null for rows that are not laid out, so a position off screen
        // shows nothing.
        val view: View = layoutManager.findViewByPosition(position) ?: return

        // 获取行的位置
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0] + offsetX
        // For example, a row at screen (0, 800) with offsets (20, -10) gives the anchor (20, 790).
        val y = location[1] + offsetY

        // 构建弹窗 View
        val imageView = ImageView(context).apply {
            setImageResource(iconRes) // ✅ 直接传进来的 Res
        }

        // The earlier popup's dismiss listener runs here and removes its own detach listener
        // before the new popup is assigned.
        popupWindow?.dismiss()
        val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                popupWindow?.dismiss()
            }
        }
        recyclerView.addOnAttachStateChangeListener(detachListener)

        popupWindow = PopupWindow(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            setOnDismissListener {
                recyclerView.removeOnAttachStateChangeListener(detachListener)
                popupWindow = null
            }
        }

        // 测量图片大小
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED specs yield the icon's natural size. With a 48px icon, the popup top lands
        // at 790 - 48 = 742, so the icon ends at the anchor.
        val popupHeight = imageView.measuredHeight

        popupWindow?.showAtLocation(
            recyclerView,
            Gravity.NO_GRAVITY,
            x,
            y - popupHeight
        )
    }


}
