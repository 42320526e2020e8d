/*
 * A chat card that shows how many messages have been sent toward a subsidy and how far that count
 * has moved across reward tiers, as a segmented progress bar. bindRecord parses the tier config,
 * fills the subtitle, the progress and the segment labels, and starts a loop of tips that changes
 * every three seconds. updateMsgCount later reuses the stored record and config to refresh the
 * count. Tapping toggles between a 30dp collapsed card that shows the tips and a 55dp expanded
 * card that shows the detail. The card opens by itself the first time it is bound for each userId.
 */
package com.zy.gamapp.ui.wiget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.zy.gamlib.base.ktx.dpToPx
import com.zy.gamapp.databinding.ChatSubsilyLayoutBinding
import com.zy.gamapp.model.responseBean.RewardTier
import com.zy.gamapp.model.responseBean.UserSubsidyRecord
import com.zy.gamapp.model.responseBean.UserSusilyConfig
import com.zy.gamlib.base.ktx.animateWidthAndHeight
import com.zy.gamlib.base.ktx.launchOnIo
import com.zy.gamlib.base.ktx.setInvisible
import com.zy.gamlib.base.ktx.setVisible
import androidx.core.text.HtmlCompat
import app.storage.DatabasePreferences
import com.zy.gamlib.base.ktx.setThrottleClickListener

class ChattingSubsilyLayout constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val tag = "ChattingSubsilyLayout"
    var binding: ChatSubsilyLayoutBinding
    private var isExpand = false
    /**
     * Main-thread handler that only carries the tip loop, so removeCallbacksAndMessages(null)
     * stops that loop without touching other work.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Last record passed through updateProgress; updateMsgCount changes it in place and is a no-op
     * until bindRecord has set it.
     */
    private var records: UserSubsidyRecord? = null

    init {
        binding = ChatSubsilyLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Starts with no segment labels until bindRecord supplies the tiers.
        binding.segmentedContainer.setSegmentTexts(emptyArray())
        // 设置卡片点击事件
        binding.root.setThrottleClickListener { switchExpandCloseUp() }
        setupGesture()
        setupTextSwitcher()
        // Runs last so the card always starts collapsed with isExpand false, whatever the layout
        // XML declares.
        resetState()
    }

    /**
     * Factory for the TextSwitcher, which builds the two views it swaps between when the tip text
     * changes.
     */
    private fun createTipView(): View {
        return AppCompatTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            maxLines = 1
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 1.dpToPx())
            textSize = 10f
            setTextColor(Color.BLACK)
        }
    }

    private fun setupTextSwitcher() {
        binding.textSwitcher.apply {
            setInAnimation(this@ChattingSubsilyLayout.context, com.cy.yuetian.R.anim.slide_in)
            setOutAnimation(this@ChattingSubsilyLayout.context, com.cy.yuetian.R.anim.slide_out)
            // 预创建两个TextView
            setFactory { createTipView() }
        }
    }

    fun bindRecord(userId: String, data: UserSubsidyRecord, show: (() -> Unit)?) {
        // If the config JSON does not parse, the method returns before show is invoked, so the
        // card stays hidden and nothing is filled in.
        val config = GsonUtils.fromJson(data.subsidyConfig, UserSusilyConfig::class.java) ?: return
        // 显示view
        show?.invoke()
        // 设置信息
        binding.subTitle.text = SpanUtils.with(null)
            .append("他已发").setForegroundColor(Color.BLACK)
            .append(data.subsidyRecord.mgsCount.toString())
            .setForegroundColor(Color.parseColor("#FF76B6"))
            .append("句").setForegroundColor(Color.BLACK)
            .create()
        updateProgress(data, config)
        // Caches the parsed config on the record so updateMsgCount can recompute progress without
        // parsing the JSON again.
        data.subsidyConfig0 = config
        setupSegments(config)
        setTipList(data.rewardTips)
        if (isExpand == false) {
            // Clears any pending tip post first, so binding more than once still leaves a single
            // three-second loop running.
            handler.removeCallbacksAndMessages(null)
            binding.root.post { showNextTip() }
        }
        checkFirstOpen(userId)
        requestLayout()
    }

    /**
     * 更新进度
     */
    private fun updateProgress(record: UserSubsidyRecord, config: UserSusilyConfig) {
        records = record
        val currentBet = record.subsidyRecord.mgsCount
        // The bar's maximum is the record's msgLimit, so the value returned by calcProgress is on
        // that same scale.
        val progress = calcProgress(config.rewardTiers, currentBet, record.subsidyRecord.msgLimit)
        binding.segmentedContainer.segmentedProgressBar.setMaxProgress(
            record.subsidyRecord.msgLimit.toFloat())
        binding.segmentedContainer.segmentedProgressBar.setProgress(progress.toFloat())
    }

    private fun setTipList(values: List<String>) {
        this.tipList.clear()
        this.tipList.addAll(values)
    }

    /** 切换子系列卡片展开收缩 true:展开 false:收起 */
    fun switchExpandCloseUp(duration: Long = 300L) {
        if (isExpand) {
            closeUp(duration)
        } else {
            expand(duration)
        }
        isExpand = !isExpand
        LogUtils.i(tag, "isExpand = $isExpand")
    }

    /**
     * 计算进度
     */
    private fun calcProgress(
        tiers: List<RewardTier>,
        currentWager: Int,
        totalProgressMax: Int
    ): Int {
        // 处理边界条件
        if (currentWager <= 0) return 0
        // Counts at or above the limit fill the bar without looking at the tiers.
        if (currentWager >= totalProgressMax) return totalProgressMax

        // 对原始档位数据升序排序
        val sortedTiers: List<RewardTier> = tiers.sortedBy { it.min }

        // 帅选档位数据
        var firstOrNull: RewardTier? = null
        // Finds the tier that contains the count. If the count falls in a gap between tiers, it
        // takes the lower tier. If the count is below the first tier's min, no tier is chosen.
        for (index in sortedTiers.indices) {
            val tier = sortedTiers[index]
            if (currentWager >= tier.min && currentWager <= tier.max) {
                firstOrNull = tier
                break
            }
            // 落在两个档位之间时取上一档
            if (currentWager < tier.min && index > 0) {
                val lastIndex = index - 1
                if (currentWager > sortedTiers[lastIndex].max) {
                    firstOrNull = sortedTiers[lastIndex]
                    break
                }
            }
        }

        // 如果超出最后一个有效阶段
        if (firstOrNull == null) {
            val lastTier = sortedTiers.last()
            // No tier matched: a count past the last tier's max fills the bar, and any other
            // count, such as one below the first min, gives 0.
            return if (currentWager > lastTier.max) totalProgressMax else 0
        }

        // 计算每个阶段占的进度
        val segmentSize = totalProgressMax / sortedTiers.size

        // 计算当前阶段的起始progress
        val startProgress = sortedTiers.indexOf(firstOrNull) * segmentSize

        // 计算在当前阶段的进度百分比
        val tierRange = (firstOrNull.max - firstOrNull.min).toFloat()
        // Example: tiers [0-10], [20-30] and [40-50] with a limit of 60 and a count of 25. The
        // count matches tier 1, so the start is 1*20 = 20. The part inside the tier is
        // (25-20)/10*20 = 10, which gives a result of 30.
        val progressInTier = if (tierRange > 0) {
            (currentWager - firstOrNull.min) / tierRange * segmentSize
        } else {
            // A tier where min equals max adds nothing beyond its start.
            0f
        }
        // 计算最终进度
        return (startProgress + progressInTier).toInt().coerceIn(0, totalProgressMax)
    }

    /**
     * 更新最新的消息
     */
    fun updateMsgCount(newMsgCount: Int, rewardTipsArray: ArrayList<String>) {
        // The record is changed in place, so the cached subsidyConfig0 and the new count stay
        // together for the next updateProgress.
        records?.apply {
            val config = this.subsidyConfig0 ?: return@apply
            subsidyRecord.apply { mgsCount = newMsgCount }
            updateProgress(this, config)
            binding.subTitle.text = SpanUtils.with(null)
                .append("他已发").setForegroundColor(Color.BLACK)
                .append(newMsgCount.toString())
                .setForegroundColor(Color.parseColor("#FF76B6"))
                .append("句").setForegroundColor(Color.BLACK)
                .create()

        }
        // The tip list is replaced even when no record is bound yet.
        setTipList(rewardTipsArray)
    }

    private var dspIndex = 0
    private var tipList = ArrayList<String>()

    /**
     * Each call shows one tip and schedules the next one in 3000 ms. The loop stops once the view
     * is detached, the list is empty, or only one tip is left.
     */
    private fun showNextTip() {
        if (!isAttachedToWindow) return
        if (tipList.isEmpty()) return
        // The index is increased before use and wrapped with the modulo. With three tips, the
        // first call shows tipList[1], and later calls go on to 2, 0, 1, and so on.
        binding.textSwitcher.setText(HtmlCompat.fromHtml(tipList[++dspIndex % tipList.size], 0))
        if (tipList.size <= 1) return
        handler.postDelayed({ showNextTip() }, 3000)
    }

    private fun setupSegments(config: UserSusilyConfig) {
        // One segment label per tier, showing that tier's reward.
        val texts = config.rewardTiers.map { "${it.reward}积分/句" }
        binding.segmentedContainer.setSegmentTexts(texts.toTypedArray())
        // Boundary labels: each tier's min plus the config's msgLimit at the end, so this list has
        // one more entry than there are segments.
        val data = ArrayList(config.rewardTiers.map { "${it.min}句" })
        data.add("${config.msgLimit}句")
        binding.segmentedContainer.setSegmentMins(data)
    }

    private fun resetState() {
        // 初始折叠状态
        binding.chatSublilyItemLayout.updateLayoutParams<ViewGroup.LayoutParams> { height = 30.dpToPx() }
        binding.chatSublilyDetailLayout.setInvisible()
        binding.chatSublilyDetailLayout.alpha = 0f
        binding.textSwitcher.setVisible()
        binding.textSwitcher.alpha = 1f
        // A rotation of 180 marks the collapsed state, and expand turns it back to 0.
        binding.ivClose.rotation = 180f
        isExpand = false
    }

    private fun closeUp(duration: Long) {
        binding.chatSublilyItemLayout.animateWidthAndHeight(
            (binding.chatSublilyItemLayout.width),
            30.dpToPx(),
            duration,
            object : AnimatorListenerAdapter() {
                // The detail is hidden and the tip loop restarted only after the card has shrunk
                // back to 30dp.
                override fun onAnimationEnd(animation: Animator) {
                    binding.chatSublilyDetailLayout.setInvisible()
                    binding.textSwitcher.setVisible()
                    showNextTip()
                }
            })

        // 其他动画
        binding.chatSublilyDetailLayout.animate().alpha(0f).setDuration(duration).start()
        binding.textSwitcher.animate().alpha(1f).setDuration(duration).start()
        binding.ivClose.animate().rotation(180f).setDuration(duration).start()
    }

    private fun expand(duration: Long) {
        binding.chatSublilyItemLayout.animateWidthAndHeight(
            (binding.chatSublilyItemLayout.width),
            55.dpToPx(),
            duration,
            object : AnimatorListenerAdapter() {
                // Once the card reaches 55dp, the detail is shown and pending tip posts are
                // cleared, which pauses the tip loop while the card is expanded.
                override fun onAnimationEnd(animation: Animator) {
                    binding.chatSublilyDetailLayout.setVisible()
                    binding.textSwitcher.setInvisible()
                    handler.removeCallbacksAndMessages(null)
                }
            })
        binding.chatSublilyDetailLayout.animate().alpha(1f).setDuration(300).start()
        binding.textSwitcher.animate().alpha(0f).setDuration(300).start()
        binding.ivClose.animate().rotation(0f).setDuration(300).start()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGesture() {
        val tapDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    switchExpandCloseUp()
                    return true
                }
            })
        // Taps on scrollSegmented are turned into a toggle here. The listener returns false so the
        // scroll view still gets every event and keeps scrolling.
        binding.scrollSegmented.setOnTouchListener { _, event ->
            tapDetector.onTouchEvent(event)
            false
        }
    }

    private fun checkFirstOpen(userId: String) {
        launchOnIo {
            // The flag is stored per userId and defaults to true, so the card expands by itself
            // only the first time it is bound for each user. The toggle is posted to the root
            // view, and it is skipped if the card is already expanded.
            if (DatabasePreferences.getInstance().getBoolean("keyFirstOpenSubsilyCard_$userId", true)) {
                binding.root.post { if (!isExpand) switchExpandCloseUp() }
                DatabasePreferences.getInstance().putBoolean("keyFirstOpenSubsilyCard_$userId", false)
            }
        }
    }
}
