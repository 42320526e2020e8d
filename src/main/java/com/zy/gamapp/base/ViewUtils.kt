package com.zy.gamapp.base

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * View helpers: showing and hiding, click listeners that drop repeated taps (debounced per view,
 * or throttled app-wide), and dp sizes. Called as extensions (view.show()) or through ViewUtils.
 */
object ViewUtils {

    /** Height of the 375 dp wide design the screens are drawn against. */
    private const val DESIGN_HEIGHT = 667

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /** Taps within 500 ms of the last one taken on this view are dropped. */
    @JvmStatic
    fun setDebouncedClick(view: View, block: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener { block(it) })
    }

    @JvmStatic
    fun click(view: View, block: (View) -> Unit) = setDebouncedClick(view, block)

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Unit) = setDebouncedClick(view, block)

    @JvmStatic
    fun setOnSafeClick(view: View, block: (View) -> Unit) = setDebouncedClick(view, block)

    @JvmStatic
    fun setOnSafeClickListener(view: View, block: (View) -> Unit) = setDebouncedClick(view, block)

    @JvmStatic
    fun setClickAction(view: View, block: (View) -> Unit) = setDebouncedClick(view, block)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(DebouncedClickListener(listener))
    }

    /** One tap per 500 ms across all throttled views. */
    @JvmStatic
    fun setThrottleClick(view: View, block: (View) -> Unit) {
        view.setOnClickListener(ThrottledClickListener { block(it) })
    }

    @JvmStatic
    fun setOnThrottleClick(view: View, block: (View) -> Unit) = setThrottleClick(view, block)

    @JvmStatic
    fun dp2px(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

    @JvmStatic
    fun dp(dp: Int): Int = dp2px(dp)

    /** A height of the design, scaled to this screen's height. */
    @JvmStatic
    fun scaleHeight(designHeight: Int): Int = ScreenUtils.getScreenHeight() * designHeight / DESIGN_HEIGHT
}

fun View.show() = ViewUtils.show(this)

fun View.reveal() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.setDebouncedClick(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.onClick(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.singleClick(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.click(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.setClickListener(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.setClickAction(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.onThrottleClick(block: (View) -> Unit) = ViewUtils.setThrottleClick(this, block)

val Int.dp: Int
    get() = ViewUtils.dp2px(this)

val Int.dpToPx: Int
    get() = ViewUtils.dp2px(this)

/** This object as JSON. */
fun Any.toJson3(): String = GsonUtils.toJson(this)

val Any.toJson3: String
    get() = GsonUtils.toJson(this)
