/*
 * Binds quick-control items into list rows: it loads the icon, colours the text by control type
 * and, when an item has an expiry, shows remaining time as a progress bar. Each bound row
 * registers a countdown in the shared TimerDispatchHelper, keyed by taskId. Ticks redraw the bar,
 * and expiry sets it to zero and posts an EventBus MessageEvent. Detaching the row removes its
 * timer.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input

import android.graphics.Color
import android.widget.ImageView
import android.widget.ProgressBar
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.bean.ChatQuickControlItem
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper
import com.zy.gamlib.base.ktx.setVisible
import com.zy.gamlib.base.ktx.setGone

class FreeBagAdapter :
    BaseQuickAdapter<ChatQuickControlItem, BaseViewHolder>(R.layout.item_free_bag) {
    private val defaultIconRes = R.drawable.ic_lucky_bag
    /**
     * The bar's scale. A ratio of 0.25 shows as 250.
     */
    private val progressMax = 1000
    /**
     * Example: lotteryTime 60000 ms with 15000 ms left gives 0.25, which shows as 250. After
     * expiry this returns 0, and a ratio above 1 is capped at 1000.
     */
    private fun getProgressValue(expireTime: Long, lotteryTime: Long): Int {
        // 计算剩余时间
        val remainingTime = (expireTime - System.currentTimeMillis()).coerceAtLeast(0L)
        // 占比（限制在 0-1 之间）
        val progressRatio = (remainingTime.toFloat() / lotteryTime.toFloat()).coerceIn(0f, 1f)
        return (progressMax * progressRatio).toInt()
    }

    private fun updateProgress(progressBar: ProgressBar, value: Int) {
        progressBar.max = progressMax
        progressBar.progress = value
    }

    override fun convert(holder: BaseViewHolder, item: ChatQuickControlItem) {
        Glide.with(holder.getView<ImageView>(R.id.ivIcon))
            .load(GlideEngine.changeUrl(item.taskIcon))
            .placeholder(defaultIconRes)
            .apply(RequestOptions().error(defaultIconRes))
            .into(holder.getView<ImageView>(R.id.ivIcon))
        // 内容和颜色
        holder.setText(R.id.tvContent,item.taskName)
        // Only "lucky_bag_reward" items get red text; every other type gets black.
        val color = if(item.controlType == "lucky_bag_reward"){
            "#F60757"
        }else{
            "#000000"
        }
        holder.setTextColor(R.id.tvContent,Color.parseColor(color))
        //进度条
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
        // Without an expireTime the bar is hidden and no timer is started.
        if(item.expireTime != null) {
            progressBar.setVisible()
            val expireTime = item.expireTime!!
            // With a null triggerTime the bar is shown, but its progress and timer are not
            // touched.
            item.triggerTime?.let { triggerTime ->
                val lotteryTime = expireTime - triggerTime
                if (lotteryTime <= 0) {
                    // Leaves convert when the span is zero or negative, which avoids dividing by
                    // it. No timer is started.
                    return
                }
                updateProgress(progressBar, getProgressValue(expireTime, lotteryTime))
                // onViewDetachedFromWindow must build the same key to cancel this timer.
                val timerKey = "prefix_chat_free_bag${item.taskId}"
                // Remaining whole seconds, truncated. For example, 2500 ms left gives 2.
                val countdown = ((expireTime - System.currentTimeMillis()).coerceAtLeast(0L) / 1000).toInt()
                // Clears any timer from an earlier bind of the same task so that only one listener
                // exists per key.
                TimerDispatchHelper.getInstance().removeTimer(timerKey)
                TimerDispatchHelper.getInstance()
                    .addTimer(timerKey, countdown, object : TimerDispatchHelper.OnTimerDispatchListener {
                        override fun onTimeEnd(key: String) {
                            TimerDispatchHelper.getInstance()
                                .removeTimer(timerKey)
                            // post runs the UI change through the view's message queue.
                            progressBar.post {
                                updateProgress(progressBar, 0)
                            }
                            EventBus.getDefault().post(
                                MessageEvent(
                                    142
                                ))
                        }
                        override fun onExecution(key: String, second: Int) {
                            // Only this row's key redraws the bar. The value comes from the clock
                            // again, not from second.
                            if (key == timerKey) {
                                progressBar.post {
                                    updateProgress(progressBar, getProgressValue(expireTime, lotteryTime))
                                }
                            }
                        }
                    })

            }
        }else{
            progressBar.setGone()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The position can be -1 after the item is removed, so it is range-checked before data is
        // indexed.
        val position = holder.bindingAdapterPosition
        if (position >= 0 && position < data.size) {
            TimerDispatchHelper.getInstance().removeTimer("prefix_chat_free_bag${data[position].taskId}")
        }
    }
}
