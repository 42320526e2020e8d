/*
 * Draws a circular hold-to-record button and turns a vertical drag into record, cancel and finish
 * events for a RecordListener. Pressing down starts recording and shrinks the button. Dragging
 * upward past 0.8 times the view height arms cancel, and dragging past 1.5 times the height fills
 * a cancel arc over the next half height. Lifting the finger, or a cancelled gesture, resets the
 * button to idle and reports whether cancel was armed. startRecording, setIsCancelling and
 * resetToIdle keep isRecording, isCancelling and state in step, and onDraw reads these with
 * pressScale and arcProgress to pick the icon and ring.
 */
package com.zy.gamapp.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.cy.yuetian.R

import kotlin.math.min

class RecordButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val idlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This default of 86dp is used only when the styled attribute at index 4 is absent.
     */
    private var buttonSize = dpToPx(86f)   // 控件总尺寸
    private var normalColor: Int
    private var cancelColor: Int

    private var normalIcon: Drawable?
    private var recordingIcon: Drawable?
    private var cancelIcon: Drawable?

    private var isRecording = false
    private var isCancelling = false

    /**
     * This scales both the ring radius and the icon size; touch-down animates it toward 0.9 and
     * reset animates it back to 1.
     */
    private var pressScale = 1.0f

    /**
     * This is the fraction of a full circle swept by the cancel arc, kept between 0 and 1.
     */
    private var arcProgress = 0f
    private var scaleAnimator: ValueAnimator? = null
    private var cancelAnimator: ValueAnimator? = null
    private var sweepAnimator: ValueAnimator? = null

    var recordListener: RecordListener? = null

    /**
     * This holds the press position in view coordinates and is the reference for the upward drag
     * distance in ACTION_MOVE.
     */
    private var downY = 0f

    init {
        normalColor = ContextCompat.getColor(context, R.color.record_normal_purple)
        cancelColor = ContextCompat.getColor(context, R.color.record_cancel_red)
        // The numeric indices must follow the attribute order in R.styleable.RecordButton;
        // reordering that array silently swaps colors, icons and size.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RecordButton, defStyleAttr, 0)
        buttonSize = ta.getDimension(
            4,
            buttonSize
        )
        normalColor = ta.getColor(2, normalColor)
        cancelColor = ta.getColor(0, cancelColor)
        // Each missing icon attribute falls back to the same drawable, so all three states can
        // show an identical icon.
        normalIcon = ta.getDrawable(3) ?:
                ContextCompat.getDrawable(context, R.mipmap.ic_smile_face)
        recordingIcon = ta.getDrawable(5) ?:
                ContextCompat.getDrawable(context, R.mipmap.ic_smile_face)
        cancelIcon = ta.getDrawable(1) ?:
                ContextCompat.getDrawable(context, R.mipmap.ic_smile_face)
        ta.recycle()

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = normalColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = dpToPx(4f)
        strokePaint.color = normalColor
        strokePaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * The parent's measure specs are ignored; the view is always a square of buttonSize truncated
     * to whole pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = buttonSize.toInt()
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // Half the stroke width is subtracted so a stroke centred on this radius stays inside the
        // view bounds.
        val baseRadius = min(width, height) / 2f - (strokePaint.strokeWidth / 2f)

        val radius = baseRadius * pressScale

        // 绘制图标
        val icon: Drawable? = when {
            // The cancel icon needs both the state and the flag, which setIsCancelling and
            // resetToIdle always change together.
            state == State.CANCELLING && isCancelling -> cancelIcon
            isRecording -> recordingIcon
            else -> normalIcon
        }

        icon?.let {
            // For example, a 172px view with pressScale 0.9 gives an icon of 172 × 0.4 × 0.9 =
            // 61.92, truncated to 61px and centred on (cx, cy).
            val iconSize = (min(width, height) * 0.4f * pressScale).toInt()
            val iconLeft = (cx - iconSize / 2).toInt()
            val iconTop = (cy - iconSize / 2).toInt()
            val iconRight = iconLeft + iconSize
            val iconBottom = iconTop + iconSize

            it.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            it.setTint(ContextCompat.getColor(context, R.color.white))
            it.draw(canvas)
        }

        // 绘制圆环进度条
        if (state == State.CANCELLING && isCancelling) {
            // The ring sits 8dp inside the scaled radius, so it shrinks along with the press
            // animation.
            val ringRadius = radius - dpToPx(8f)

            val rect = RectF(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius)

            // The shared stroke paint is recoloured on every draw, first for the full light track
            // and then for the cancel arc on top.
            strokePaint.color = ContextCompat.getColor(context, R.color.record_light_purple)

            canvas.drawCircle(cx, cy, ringRadius, strokePaint)

            strokePaint.color = cancelColor

            // The arc starts at the top (−90°) and sweeps clockwise; an arcProgress of 0.5 draws
            // 180°.
            canvas.drawArc(rect, -90f, 360f * arcProgress, false, strokePaint)

        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                startRecording()
                recordListener?.onRecordStart()
                // Returning true claims the gesture, so the later MOVE, UP and CANCEL events reach
                // this view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isRecording) return true

                // This is positive when the finger has moved above the press point.
                val deltaY = downY - event.y

                val disarmThreshold = 0.8f * height  //解除阈值, 上滑距离低于此值时恢复正常录制
                val armThreshold = 1.5f * height  //圆环阈值, 上滑距离超过此值时开始绘制取消进度圆环

                when {
                    // The larger threshold is tested first, so the armThreshold branch wins when
                    // both thresholds are exceeded.
                    deltaY > armThreshold -> {
                        if (!isCancelling) {
                            setIsCancelling(true)
                            recordListener?.onCancelArmed()
                        }
                        // For example, with a height of 100px and a deltaY of 175, progress is
                        // (175 − 150) / 50 = 0.5; at a deltaY of 200 or more it stays at 1.
                        val progress = ((deltaY - armThreshold) / (height * 0.5f)).coerceAtMost(1f)
                        arcProgress = progress
                        invalidate()
                    }

                    // This band, from 0.8 to 1.5 heights, keeps cancel armed without a ring, so
                    // moving down from the ring zone does not disarm at once.
                    deltaY > disarmThreshold -> {
                        if (!isCancelling) {
                            setIsCancelling(true)
                            recordListener?.onCancelArmed()
                        }
                        // 已进入取消态，但不显示圆环进度
                        arcProgress = 0f
                        invalidate()
                    }

                    else -> {
                        // 回到解除阈值以下 → 恢复正常录制
                        if (isCancelling) {
                            setIsCancelling(false)
                            recordListener?.onCancelDisarmed()
                        }
                        arcProgress = 0f
                        invalidate()
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isRecording) {
                    // The flag is read before resetToIdle clears it, or every release would be
                    // reported as not cancelled.
                    val cancelled = isCancelling
                    resetToIdle()
                    recordListener?.onRecordFinished(cancelled)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** 开始录制 */
    private fun startRecording() {
        isRecording = true
        state = State.RECORDING
        isCancelling = false
        arcProgress = 0f

        // 按压缩小动画
        scaleAnimator?.cancel()
        // The animation starts from the current pressScale, so pressing during a release animation
        // continues smoothly without a jump.
        val scaleAnim = ValueAnimator.ofFloat(pressScale, 0.9f)
        scaleAnim.duration = 100
        scaleAnim.addUpdateListener { animation ->
            pressScale = animation.animatedValue as Float
            invalidate()
        }
        scaleAnim.start()
        scaleAnimator = scaleAnim

        // 启动循环重绘动画
        launchRecordingAnimation()
    }

    /** 恢复初始 */
    private fun resetToIdle() {
        isRecording = false
        state = State.IDLE
        isCancelling = false
        arcProgress = 0f

        // Cancelling the repeating animator stops its continuous invalidate calls once recording
        // ends.
        sweepAnimator?.cancel()
        sweepAnimator = null
        cancelAnimator?.cancel()
        cancelAnimator = null

        scaleAnimator?.cancel()
        val anim = ValueAnimator.ofFloat(pressScale, 1f)
        anim.duration = 100
        anim.addUpdateListener { animation: ValueAnimator ->
            pressScale = animation.animatedValue as Float
            invalidate()
        }
        anim.start()
        scaleAnimator = anim

        invalidate()
    }

    private fun setIsCancelling(cancelling: Boolean) {
        // The state only changes on a real transition, and the callers also check isCancelling
        // first, so each threshold crossing fires only one armed or disarmed callback.
        if (isCancelling != cancelling) {
            isCancelling = cancelling
            state = if (cancelling) State.CANCELLING else State.RECORDING
            invalidate()
        }
    }

    private var state: State = State.IDLE

    val currentState: State
        get() = state

    private fun launchRecordingAnimation() {
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 800
        // The animator repeats until resetToIdle or onDetachedFromWindow cancels it; each frame
        // only requests a redraw.
        anim.repeatCount = ValueAnimator.INFINITE
        anim.repeatMode = ValueAnimator.RESTART
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener {
            invalidate()
        }

        anim.start()
        sweepAnimator = anim
    }

    /**
     * The animators are cancelled here, but the recording flags are left unchanged.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sweepAnimator?.cancel()
        cancelAnimator?.cancel()
        scaleAnimator?.cancel()
    }

    /** 外部设置进度(0~1)，取消态时忽略 */
    fun setRecordProgress(progress: Float) {
        // While cancel is armed, the arc belongs to the drag gesture, so outside progress is
        // dropped rather than overwriting it.
        if (isCancelling) return
        arcProgress = progress.coerceIn(0f, 1f)
        invalidate()
    }


    /** 单位转换 */
    private fun dpToPx(dp: Float): Float {
        val density = resources.displayMetrics.density
        return dp * density
    }


    /**
     * Callbacks run on the touch thread in this order: onRecordStart, then any number of
     * alternating armed and disarmed calls, then onRecordFinished once.
     */
    interface RecordListener {
        fun onRecordStart()
        fun onCancelArmed()     // 进入取消态
        fun onCancelDisarmed()  // 取消解除
        fun onRecordFinished(cancelled: Boolean) // 结束录制，cancelled=true 表示取消发送
    }

    enum class State { IDLE, RECORDING, CANCELLING }

}
