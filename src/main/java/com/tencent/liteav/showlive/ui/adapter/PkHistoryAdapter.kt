/*
 * Binds each PK history row in a load-more list, showing the name, the formatted creation time, a
 * round avatar and a result icon, and drives a countdown label on the state button. For items with
 * time left, convert starts a shared per-second flow in a background scope. Each tick writes the
 * remaining seconds back into the item and updates the button on the main thread. Jobs are tracked
 * by layout position and by holder, so a rebind cancels the older countdown.
 */
package com.tencent.liteav.showlive.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.liteav.showlive.R
import com.tencent.liteav.showlive.ui.bean.LivePkHistoryBean
import com.tencent.liteav.showlive.ui.utils.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.withContext

class PkHistoryAdapter : BaseQuickAdapter<LivePkHistoryBean, BaseViewHolder>(R.layout.item_pk_history), LoadMoreModule {

    /**
     * Keyed by layoutPosition; starting a countdown for a position cancels the one already stored
     * there.
     */
    private val countdownJobs = mutableMapOf<Int, Job>()
    private val adapterScope = CoroutineScope(Dispatchers.Default)
    /**
     * Keyed by holder, so a recycled holder's previous countdown stops before it is rebound.
     */
    private val holderJobs = mutableMapOf<BaseViewHolder, Job>()

    init {
        // Routes taps on the state button to the adapter's child click listener.
        addChildClickViewIds(R.id.tvPkState)
    }

    // Emits the remaining seconds once per second, finishing with 0.
    private fun createCountdownFlow(initialTime: Int): SharedFlow<Int> = flow {
        var time = initialTime
        // For example, initialTime 3 emits 3, 2, 1 and then 0; zero or less emits only 0.
        while (time > 0) {
            emit(time)
            delay(1000)
            time--
        }
        emit(0)
    }.shareIn(adapterScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Cancels only the jobs stored in countdownJobs.
     */
    fun cancelAllJobs() {
        countdownJobs.values.forEach { it.cancel() }
        countdownJobs.clear()
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    override fun convert(holder: BaseViewHolder, item: LivePkHistoryBean) {
        // Stops any countdown still writing into this holder from an earlier bind.
        holderJobs.remove(holder)?.cancel()
        holder.setText(R.id.tvPkState, "再来一局")
        holder.setText(R.id.tvName, item.nickName)
        holder.setText(R.id.tvTime, TimeUtils.millis2String(item.createTime))
        ImageLoader.loadCircleImage(context, holder.getView(R.id.ivHead), item.headImgUrl)

        val ivPkState = holder.getView<ImageView>(R.id.ivPkState)
        when (item.result) {
            1-> ivPkState.setImageResource((R.drawable.live_state_draw))
            2 -> ivPkState.setImageResource(R.drawable.live_state_success)
            3-> ivPkState.setImageResource(R.drawable.live_state_fail)
            else -> ivPkState.setImageResource(0)
        }

        // Only items with time left get a countdown; others just show the default label.
        item.takeIf { it.time > 0}?.let { data ->
            val countdownFlow = createCountdownFlow(data.time)

            countdownJobs[holder.layoutPosition]?.cancel()
            // transformWhile passes 0 through and then ends collection, so the job finishes.
            countdownJobs[holder.layoutPosition] = countdownFlow.transformWhile { emit(it); it > 0 }.onEach { remainingTime ->
                val tvPkState = holder.getView<TextView>(R.id.tvPkState)
                // Saving the tick into the item lets a later bind resume from this value.
                data.time = remainingTime
                if (remainingTime == 0) {
                    data.enableFlag = true
                    withContext(Dispatchers.Main) {
                        holder.setText(R.id.tvPkState, "再来一局")
                        holder.setEnabled(R.id.tvPkState, data.enableFlag)
                    }
                }
                // The label counts down only while the button is disabled; %2d pads 5 to a space
                // and 5.
                if (!tvPkState.isEnabled) {
                    withContext(Dispatchers.Main) {
                        tvPkState.text = String.format("取消%2ds", remainingTime)
                    }
                }
            }.launchIn(adapterScope).also { holderJobs[holder] = it }
        } ?: run {
            holder.setText(R.id.tvPkState, "再来一局")
        }
        // Applied after launching, so ticks read this enabled state from the view.
        holder.setEnabled(R.id.tvPkState, item.enableFlag)
    }

}
