package com.zy.gamapp.ui.live.dialog

import android.text.TextUtils
import android.view.View
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.tencent.qcloud.tim.uikit.modules.message.NotifyBarrageMessage
import com.zy.gamapp.databinding.NotifyBarrageDialogBinding
import task.BaseEffectTask

/**
 * Shows a notice at the top of the current screen for message.showTime seconds (the queue waits
 * that long), then hides it and calls [onFinish].
 */
class NotifyTopEffect(
    private val binding: NotifyBarrageDialogBinding?,
    private val message: NotifyBarrageMessage,
    private val onFinish: () -> Unit,
) : BaseEffectTask() {

    override fun doTask(tag: String) {
        val binding = binding ?: return
        binding.notifyBarrageContent.text =
            HtmlCompat.fromHtml(message.content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (!TextUtils.isEmpty(message.bgUri)) {
            Glide.with(binding.root).load(message.bgUri).into(binding.notifyBarrageBg)
        }
        binding.notifyBarrageBar.visibility = View.VISIBLE
    }

    /** The notice's time on screen; a notice without one stays 3 s. */
    override fun getDuration(): Long = (if (message.showTime > 0) message.showTime else 3) * 1000L

    override fun finishTask(tag: String) {
        binding?.notifyBarrageBar?.visibility = View.GONE
        onFinish()
    }
}
