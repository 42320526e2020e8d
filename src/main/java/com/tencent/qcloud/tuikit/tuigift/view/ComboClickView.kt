package com.tencent.qcloud.tuikit.tuigift.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.qcloud.tuicore.model.TUIGiftModel
import com.tencent.qcloud.tuikit.tuigift.listener.OnComboClickListener

/**
 * The gift panel's combo button. While a gift is on it, each tap counts one more of that gift
 * (onComboCount); the taps are sent together once the user pauses for [SEND_DELAY] ms
 * (onComboSend with the taps since the last send), and the combo ends (onComboFinish) when no tap
 * comes for [COMBO_WINDOW] ms. A new gift on the button is reported through onComboUpdate.
 */
class ComboClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private val countText = TextView(context)
    private var listener: OnComboClickListener? = null
    private var model: TUIGiftModel? = null
    private var count = 0
    private var unsent = 0

    private val sendRunnable = Runnable { sendUnsent() }
    private val finishRunnable = Runnable {
        sendUnsent()
        count = 0
        countText.text = "连击"
        model?.let { listener?.onComboFinish(it) }
    }

    init {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FF5C8D"))
        }
        countText.setTextColor(Color.WHITE)
        countText.textSize = 14f
        countText.gravity = Gravity.CENTER
        countText.text = "连击"
        addView(countText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { onTap() }
    }

    fun setLikeClickCallback(listener: OnComboClickListener?) {
        this.listener = listener
    }

    /** Puts a gift on the button and starts a new combo with it. */
    fun setGiftModel(model: TUIGiftModel) {
        sendUnsent()
        this.model = model
        count = 0
        countText.text = "连击"
        listener?.onComboUpdate(model)
        restartLoop()
    }

    /** Sends what is left of the combo and takes the gift off the button. */
    fun release() {
        sendUnsent()
        model = null
        count = 0
        countText.text = "连击"
    }

    /** Stops the combo's countdown and the pending send. */
    fun removeLoop() {
        handler.removeCallbacks(sendRunnable)
        handler.removeCallbacks(finishRunnable)
    }

    private fun onTap() {
        val gift = model ?: return
        count++
        unsent++
        countText.text = "x$count"
        listener?.onComboCount(gift, count)
        handler.removeCallbacks(sendRunnable)
        handler.postDelayed(sendRunnable, SEND_DELAY)
        restartLoop()
    }

    private fun sendUnsent() {
        val gift = model
        val taps = unsent
        unsent = 0
        if (gift != null && taps > 0) {
            listener?.onComboSend(gift, taps)
        }
    }

    private fun restartLoop() {
        handler.removeCallbacks(finishRunnable)
        handler.postDelayed(finishRunnable, COMBO_WINDOW)
    }

    companion object {
        const val SEND_DELAY = 300L
        const val COMBO_WINDOW = 3000L
    }
}
