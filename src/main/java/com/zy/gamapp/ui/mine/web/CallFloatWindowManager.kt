/*
 * Keeps one call float ball shared across activities. show builds it once on the application
 * context and sizes it to 66dp. It pins the ball to the right edge at mid-height in the given
 * activity's decor view, taking it out of any earlier window first. Tapping it posts an EventBus
 * event and brings TCAudioCallActivity back to the front. dismiss detaches the ball, stops its
 * timer and clears the reference, so the next show builds a new ball.
 */
package com.zy.gamapp.ui.mine.web

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import org.greenrobot.eventbus.EventBus

import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity
import com.zy.gamapp.base.dp2px

//通话 悬浮窗
object CallFloatWindowManager {
    /**
     * Null until the first show and again after dismiss; while set, the same view moves between
     * activities.
     */
    private var floatBall: CallFloatBallView? = null

    fun show(activity: Activity) {
        if (floatBall == null) {
            floatBall = CallFloatBallView(activity.applicationContext).apply {
                setOnClickListener { onFloatBallClick(this, it) }
            }
        }
        val metrics = activity.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        val size = dp2px(66)
        val layoutParams = FrameLayout.LayoutParams(size, size).apply {
            // Right edge: if dp2px(66) returns 198 on a 1080-pixel-wide screen, the left margin is
            // 882.
            leftMargin = screenWidth - size  // 靠右
            topMargin = screenHeight / 2 - size / 2 // 垂直居中
        }
        val decorView = activity.window.decorView as ViewGroup
        // Only added when it is not already in this window. A ball still inside another
        // activity's window is moved here.
        val oldParent = floatBall?.parent as? ViewGroup
        if (oldParent != decorView) {
            oldParent?.removeView(floatBall)
            decorView.addView(floatBall, layoutParams)
        }
    }

    fun dismiss(activity: Activity) {
        // Detach first, while the reference is still set; after it is nulled the view could no
        // longer be found to remove it.
        removeFloatBall(activity)
        floatBall?.apply {
            stopTimer()
        }
        floatBall = null
    }

    fun removeFloatBall(activity: Activity) {
        floatBall?.let {
            // A ball that is not attached anywhere is left alone.
            if (it.parent != null) {
                (it.parent as? ViewGroup)?.removeView(it)
            }
        }
    }

    private fun onFloatBallClick(ballView: CallFloatBallView, view: View?) {

        EventBus.getDefault().post(MessageEvent(162, 2))
        // 点击后立即切换回界面
        val intent = Intent(ballView.context, TCAudioCallActivity::class.java).apply {
            // The ball's context is the application context, not an activity, so starting an
            // activity from it needs NEW_TASK. REORDER_TO_FRONT brings an existing call screen
            // forward instead of stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            putExtra("param_layout", "param_layout_recover_full")
        }
        ballView.context.startActivity(intent)

    }
}
