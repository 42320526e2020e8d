/*
 * Kotlin extension helpers for Android views: visibility toggles, a click wrapper that passes
 * clicks through DebouncedClickListener, layout-size setters, animated resizing, image clearing,
 * ViewPager2 fragment paging and a dp-to-pixel conversion. The two animate functions build on
 * setWidth and setSize, which write into the view's existing layout params or create default ones,
 * so each animation frame becomes a layout-param write. The functions keep no shared state; each
 * acts only on its receiver.
 */
package com.zy.gamlib.base.ktx

import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.view.DebouncedClickListener
import com.dallenix.glide.SVGAAnimationDrawable
import kotlin.jvm.internal.Ref

fun View.setVisible() {
    visibility = View.VISIBLE
}


fun View.setInvisible() {
    visibility = View.INVISIBLE
}


fun View.setGone() {
    visibility = View.GONE
}


/**
 * true显示，false隐藏(GONE)
 */
fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        setVisible()
    } else {
        setGone()
    }
}


/**
 * 防抖点击事件
 */
fun View.setThrottleClickListener(intervalMillis: Int = 500, listener: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(intervalMillis, listener))
}


/**
 * 设置View宽高
 */
fun View.setSize(width: Int, height: Int): View {
    // With no layout params yet, the view gets plain ViewGroup.LayoutParams whose two defaults are
    // both overwritten below; assigning layoutParams back, even the same object, is what makes the
    // view request a new layout.
    val params = layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.width = width
    params.height = height
    layoutParams = params
    return this
}


/**
 * 设置宽
 */
fun View.setWidth(width: Int): View {
    // A missing params object falls back to MATCH_PARENT by WRAP_CONTENT, so only the width is set
    // here and the height stays WRAP_CONTENT.
    val params =
        layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    params.width = width
    layoutParams = params
    return this
}


/**
 * 做View动画效果
 */
@SuppressLint("ObjectAnimatorBinding")
fun View.animateWidth(
    targetWidth: Int,  // 目标宽度
    duration: Long = 400,
    listener: Animator.AnimatorListener? = null,
    callback: ((Float) -> Unit)? = null
) = run {
    // The animator is created inside post, so the ref is filled only when that queued block runs;
    // the value returned below is whatever the ref holds at the moment this function returns.
    val animatorRef = Ref.ObjectRef<ValueAnimator>()
    post {
        // The start width is read when the posted block runs, not at the call, and each frame's
        // value is written through setWidth.
        animatorRef.element = ValueAnimator.ofInt(getWidth(), targetWidth).apply {
            // 添加动画更新监听器
            addUpdateListener { animation ->
                setWidth(animation.animatedValue as Int)
                // The callback gets the animator's fraction after interpolation, going from 0 to
                // 1.
                callback?.invoke(animation.animatedFraction)
            }
            listener?.apply { addListener(this) }
            setDuration(duration)
            start()
        }
    }
    animatorRef.element as ValueAnimator?
}


/**
 * 做Width和Height同时变化View动画效果
 */
@SuppressLint("ObjectAnimatorBinding", "UseKtx")
fun View.animateWidthAndHeight(
    targetWidth: Int,  // 目标宽度
    targetHeight: Int,  // 目标高度
    duration: Long = 400,
    listener: Animator.AnimatorListener? = null,
    callback: ((Float) -> Unit)? = null
) = run {
    val animatorRef = Ref.ObjectRef<ValueAnimator>()
    post {

        val startHeight = getHeight()
        val intEvaluator = IntEvaluator()

        ValueAnimator.ofInt(getWidth(), targetWidth).apply {
            addUpdateListener { animation ->
                // 计算动画进度和相应的宽度、高度
                val currentWidth = animation.animatedValue as Int
                // Height has no animator of its own: it is derived from the width animator's
                // fraction, so both dimensions move in step with the same easing. Example: start
                // height 100, target 300, fraction 0.25 gives 100 + 0.25 × 200 = 150.
                val currentHeight = intEvaluator.evaluate(
                    animation.animatedFraction, startHeight, targetHeight
                )

                // 设置宽高
                setSize(currentWidth, currentHeight.toInt())
                callback?.invoke(animation.animatedFraction)
            }
            listener?.apply { addListener(this) }
            setDuration(duration)
            start()
        }.let { animatorRef.element = it }
    }
    animatorRef.element as ValueAnimator?
}


/**
 * Does nothing for a null receiver; otherwise it detaches the drawable and hides the view with
 * INVISIBLE, so the view keeps its layout space.
 */
fun ImageView?.clearImage() {
    if (this == null) return
    releaseDrawable(this)
    setInvisible()
}


fun releaseDrawable(target: ImageView?) {
    if (target == null) return
    val drawable = target.drawable
    // An SVGAAnimationDrawable is stopped before the drawable is cleared; any other drawable type
    // is only detached.
    if (drawable is SVGAAnimationDrawable) {
        drawable.stop()
    }
    target.setImageDrawable(null)
}


/**
 * 设置ViewPager
 */
fun ViewPager2.setFragmentPages(
    fm: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>
): ViewPager2 {
    // The off-screen limit equals the page count, so every page stays alive once created, and the
    // adapter returns the given Fragment instances by position instead of creating new ones.
    offscreenPageLimit = fragments.size
    adapter = object : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size;
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
    return this
}


/**
 * 禁用recyclerView over scroll
 */
fun ViewPager2.disableRecyclerOverScroll() {
    (getChildAt(0) as? RecyclerView?)?.let { viewPager ->
        viewPager.setNestedScrollingEnabled(false)
        // This runs only when the pager's first child is a RecyclerView; that list then stops
        // nested scrolling and never shows the over-scroll effect.
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER
    }
}

fun Int.dpToPx(): Int {
    // Uses the system-wide display density and truncates toward zero: 10 at density 2.75 gives
    // 27.5, returned as 27.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
