/*
 * Rotates notification messages through a TextSwitcher from a first-in, first-out queue, showing
 * one every three seconds. Messages keyed "recruit_create" are not queued; each one replaces a
 * single pinned message. addMessage stores the item and starts the cycle if it is idle.
 * showNextMessage shows the head of the queue, removes it and reposts itself on the main-looper
 * handler. When the queue runs dry, the pinned message stays on screen; with no pinned message,
 * the view hides.
 */
package com.zy.gamapp.ui.wiget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.modules.message.NotifyBarrageMessage

class FamilyRecruitMsgScrollerView @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    private var textSwitcher: TextSwitcher

    init {
        val mViewRoot = LayoutInflater.from(context)
            .inflate(R.layout.layout_family_recruit_msg_scroller, this, true)
        textSwitcher = mViewRoot.findViewById<TextSwitcher>(R.id.textSwitcher)!!
            .apply {
                // The factory builds each child TextView the switcher swaps between: single-line,
                // marquee-ellipsized, white 12 size text, centred vertically.
                setFactory {
                    TextView(context).apply {
                        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                        gravity = Gravity.CENTER_VERTICAL
                        setTextSize(12f)
                        setSingleLine()
                        ellipsize = TextUtils.TruncateAt.MARQUEE
                        setTextColor(Color.WHITE)
                    }
                }
                setInAnimation(context, R.anim.animation_down_up_in_animation)
                setOutAnimation(context, R.anim.animation_down_up_out_animation)
            }
    }

    /**
     * 头部空降广告， 不会自动滚动
     */
    private var pinnedMessage: NotifyBarrageMessage? = null
    private var messageQueue = ArrayList<NotifyBarrageMessage>()
    internal var isScrolling = false
    internal val handler = Handler(Looper.getMainLooper())

    fun showNextMessage() {
        // An empty queue ends the cycle: pending posts are cleared, then the pinned message is
        // shown or, if there is none, the view becomes GONE.
        if (messageQueue.isEmpty()) {
            handler.removeCallbacksAndMessages(null)
            isScrolling = false
            pinnedMessage?.let {
                textSwitcher.setText(it.content)
            }?: apply {
                isScrolling = false
                visibility = GONE
            }
            return
        }
        // The next step is scheduled before this message is shown, so each message stays for 3000
        // ms; the post after the last message lands in the empty branch.
        handler?.postDelayed({
            showNextMessage()
        }, 3000)
        isScrolling = true
        textSwitcher.setText(messageQueue[0].content)
        messageQueue.removeAt(0)
    }

    fun addMessage(item: NotifyBarrageMessage) {
        if (messageQueue.isEmpty()) {
            // A later recruit_create item overwrites the earlier pinned one instead of queueing
            // behind it.
            if ("recruit_create" == item.key) {
                pinnedMessage = item
            } else {
                messageQueue.add(item)
            }
        } else {
            if ("recruit_create" == item.key) {
                pinnedMessage = item
            } else {
                messageQueue.add(item)
            }
        }
        // The cycle starts only when idle, so a running cycle never gets a second chain of delayed
        // posts.
        if (!isScrolling) {
            showNextMessage()
        }
    }

    /**
     * The pinned message keeps this true even after it is on screen, because it is never cleared
     * here.
     */
    fun hasPendingMessages(): Boolean {
        return pinnedMessage != null || messageQueue.isNotEmpty()
    }
}
