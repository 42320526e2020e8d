/*
 * A draggable floating call ball that shows the caller's round avatar and a running call timer.
 * Touch handling moves the ball inside its parent and keeps it within the parent's bounds. A quick
 * touch with little movement counts as a click. Any other release animates the ball to the nearer
 * left or right edge. The timer runs until stopTimer is called.
 */
package com.zy.gamapp.ui.mine.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.zy.gamapp.utils.GlideImageLoader
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class CallFloatBallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Raw screen position of the finger at ACTION_DOWN, used on release to measure the total
     * distance of the gesture.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Raw position from the previous touch event, so each ACTION_MOVE applies only the change
     * since the last event.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f

    /**
     * The platform's minimum distance for a drag; total movement at or below this can still count
     * as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downTime = 0L
    private var headImage: ImageView? = null
    private var timer: Chronometer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_call_float_ball, this, true)
        isClickable = true
        isFocusable = true

        // The listener is installed on this view, so the `view` passed to handleTouch is always
        // this ball.
        setOnTouchListener { v, event ->
            handleTouch(v, event)
        }
        headImage = findViewById(R.id.ivHead)
        GlideImageLoader.loadCircleSmall(context, CallConfig.callHeadUrl, headImage)

        timer = findViewById(R.id.chronometer)
        // callTime is multiplied by 1000 to get milliseconds, which offsets the base into the
        // past. If callTime is 65, the base is now minus 65000 ms, so the chronometer starts at
        // 01:05 instead of 00:00.
        timer?.base = SystemClock.elapsedRealtime() - CallConfig.callTime * 1000
        timer?.start()
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // The cast throws ClassCastException if the ball's parent is not a ViewGroup; the parent's
        // size is what bounds the drag.
        val parentView = view.parent as ViewGroup

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = downRawX
                lastRawY = downRawY
                downTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY

                var newX = view.x + dx
                var newY = view.y + dy

                // The largest left and top offsets that keep the ball fully inside the parent.
                // With a parent 1080 wide and a ball 200 wide, maxX is 880, so a computed newX of
                // 950 is clamped to 880 and -20 is clamped to 0.
                val maxX = parentView.width - view.width
                val maxY = parentView.height - view.height

                // 先限制不小于 0，再限制不超过父布局边界
                newX = min(max(0f, newX), maxX.toFloat())
                newY = min(max(0f, newY), maxY.toFloat())
                view.x = newX
                view.y = newY

                // Updated only after the ball has moved, so the next delta is measured from this
                // event.
                lastRawX = event.rawX
                lastRawY = event.rawY
                return true
            }

            MotionEvent.ACTION_UP -> {
                val moveDist = hypot(
                    event.rawX - downRawX, event.rawY - downRawY
                )
                val costTime = System.currentTimeMillis() - downTime

                // A tap needs both little movement and a short press. Moving 5 px in 120 ms
                // clicks, while a 250 ms press that drifts past the slop snaps instead.
                if (moveDist <= touchSlop && costTime < 300L) {
                    // 点击事件
                    view.performClick()
                } else {
                    // 回弹到左右侧边
                    val centerX = parentView.width / 2
                    // Picks the side from the ball's current centre. With a parent 1080 wide, the
                    // centre is 540. A ball at x 300 and 200 wide has its centre at 400, which is
                    // 540 or less, so it animates to x 0.
                    val newX = if (view.x + view.width / 2 <= centerX) 0f
                    else (parentView.width - view.width).toFloat()

                    view.animate()
                        .x(newX)
                        .setDuration(200)
                        .start()
                }
                return true
            }
        }
        // Other actions such as ACTION_CANCEL fall through here, so a cancelled drag leaves the
        // ball where it was, without snapping.
        return false
    }

    /**
     * Runs the parent's click handling, including any OnClickListener, then always reports the
     * click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Clearing the reference turns later calls into no-ops.
     */
    fun stopTimer() {
        timer?.stop()
        timer = null
    }
}
