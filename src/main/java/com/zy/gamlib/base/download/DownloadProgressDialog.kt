/*
 * Shows a modal progress dialog that back press and outside touches cannot close; callers drive it
 * through updateProgress and updateTitle.
 */
package com.zy.gamlib.base.download

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.gamlib.R

/**
 * 下载进度弹框
 */
class DownloadProgressDialog(context: Context) : Dialog(context) {
    private val progressBar: ProgressBar
    private val progressText: TextView
    private val titleText: TextView

    init {
        setContentView(R.layout.dialog_download_progress)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        
        // The !! makes construction throw if the layout lacks any of these three ids.
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        progressText = findViewById<TextView>(R.id.progressText)!!
        titleText = findViewById<TextView>(R.id.titleText)!!
    }

    /**
     * 更新进度
     * @param progress 进度百分比 0-100
     */
    fun updateProgress(progress: Int) {
        // The value is not clamped here: 40 sets the bar and shows "40%".
        progressBar.progress = progress
        progressText.text = "$progress%"
    }

    /**
     * 更新标题
     */
    fun updateTitle(title: String) {
        titleText.text = title
    }
}
