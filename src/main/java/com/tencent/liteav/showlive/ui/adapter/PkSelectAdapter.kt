/*
 * Binds PK history rows to an item layout, showing name, viewer count, contribution value, level
 * and avatar, and runs a per-row countdown on the tvPk button. For a row with positive time,
 * convert starts a once-per-second countdown on the Default dispatcher and switches to Main for
 * each button update. Each countdown job is stored by layout position in countdownJobs and also
 * tagged on the row view, so rebinding either one cancels the previous job.
 */
package com.tencent.liteav.showlive.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.liteav.showlive.R
import com.tencent.liteav.showlive.ui.bean.LivePkHistoryBean
import com.tencent.liteav.showlive.ui.utils.ImageLoader
import com.tencent.qcloud.tuicore.view.AnchorLiveMsgView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class PkSelectAdapter :
    BaseQuickAdapter<LivePkHistoryBean, BaseViewHolder>(R.layout.item_live_pk), LoadMoreModule {

    /**
     * When the same layout position is bound again, its old job is cancelled and replaced;
     * cancelAllJobs empties the map.
     */
    private val countdownJobs = mutableMapOf<Int, Job>()
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    init {
        addChildClickViewIds(R.id.tvPk)
    }

    /**
     * For 3 this emits 3, 2, 1 a second apart, then 0; for 0 or less it emits only 0. Eagerly
     * sharing starts it in adapterScope at once, and replay = 1 hands the latest value to a late
     * collector.
     */
    private fun createCountdownFlow(initialTime: Int): SharedFlow<Int> = flow {
        var remainingTime = initialTime
        while (remainingTime > 0) {
            emit(remainingTime)
            delay(1000)
            remainingTime--
        }
        emit(0) // 最终倒计时结束的状态
    }.shareIn(adapterScope, SharingStarted.Eagerly, replay = 1)

    // 取消所有倒计时协程
    fun cancelAllJobs() {
        countdownJobs.values.forEach { it.cancel() }
        countdownJobs.clear()
    }

    override fun convert(holder: BaseViewHolder, item: LivePkHistoryBean) {
        holder.setText(R.id.tvName, item.nickName)
        holder.setText(R.id.tvPerson, "${item.viewerNum}")
        holder.setText(R.id.tvGift, "${item.conValue}")
        val anchorLive = holder.getView<AnchorLiveMsgView>(R.id.anchorLive)
        anchorLive.setLevel(item.expLevel)
        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        ImageLoader.loadCircleImage(context, ivHead, item.headImgUrl)

        // 处理倒计时
        (holder.itemView.getTag(R.id.tvPk) as? Job)?.cancel()
        if (item.time > 0) {
            val countdownFlow = createCountdownFlow(item.time)

            // 如果已经存在该位置的倒计时任务，取消旧的
            countdownJobs[holder.layoutPosition]?.cancel()

            // 为每个 item 创建一个独立的倒计时任务
            countdownJobs[holder.layoutPosition] = countdownFlow
                .onEach { time ->
                    val tvPk = holder.getView<TextView>(R.id.tvPk)
                    // Writing the remaining seconds back means a later rebind restarts from the
                    // current value, not the original.
                    item.time = time
                    if (time == 0) {
                        item.enableFlag = true
                        withContext(Dispatchers.Main) {
                            holder.setText(R.id.tvPk, "邀请PK")
                            holder.setEnabled(R.id.tvPk, item.enableFlag)
                        }
                    }
                    // %2d pads to two characters, so 5 shows as " 5".
                    if (!tvPk.isEnabled) {
                        withContext(Dispatchers.Main) {
                            holder.getView<TextView>(R.id.tvPk).text = String.format("取消%2ds", time)
                        }
                    }
                }
                .launchIn(adapterScope).also { holder.itemView.setTag(R.id.tvPk, it) }
        } else {
            holder.setText(R.id.tvPk, "邀请PK")
        }
        // Runs on every bind, so a recycled view takes this item's enabled state.
        holder.setEnabled(R.id.tvPk, item.enableFlag)
    }
}
