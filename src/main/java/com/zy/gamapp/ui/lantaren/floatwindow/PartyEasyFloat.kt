/*
 * Singleton lifecycle callback that keeps a repeating watch-time report for roomInfo running on
 * handler. runReportTask either reports or, while AppConfig2.reportEnabled is off, re-posts itself
 * after 60 seconds. report sends the seconds elapsed since roomInfo.startWatchTime; on a zero
 * resultCode it resets that start time and re-posts the same runnable, so the cycle continues only
 * after successful reports. Started activities pass through shouldExclude before showFloat is
 * called.
 */
package com.zy.gamapp.ui.lantaren.floatwindow

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import org.greenrobot.eventbus.EventBus

import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo
import com.zy.gamapp.AppConfig2
import com.zy.gamapp.family.Router
import com.zy.gamapp.service.RoomEvent
import com.zy.gamapp.m.GlobalGamRepository
import com.zy.gamlib.base.ktx.launchOnIo

import com.drake.net.utils.runMain
import kotlinx.coroutines.flow.catch

object PartyEasyFloat : Application.ActivityLifecycleCallbacks {

    private val includedActivities: MutableList<Class<*>> = mutableListOf()
    private val excludedActivities: MutableList<Class<*>> = mutableListOf()
    private var isFloatEnable = true
    private var isReportRunnable = true
    var roomInfo: RoomInfo? = null

    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    /**
     * All scheduling uses safe calls, so while handler is null no report is ever posted.
     */
    private var handler: Handler? = null

    private var reportRunnable = kotlinx.coroutines.Runnable { runReportTask() }

    private var layoutParams = createLayoutParams()

    private fun createLayoutParams(): FrameLayout.LayoutParams {
        val defaultParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        defaultParams.gravity = Gravity.START or Gravity.BOTTOM
        // Anchors the view to the bottom-start corner with a 500-pixel bottom margin; the top and
        // right margins keep their defaults and the start margin is 0.
        defaultParams.setMargins(0, defaultParams.topMargin, defaultParams.rightMargin, 500)
        return defaultParams
    }

    private fun runReportTask() {
        if (AppConfig2.reportEnabled) {
            report()
        } else {
            scheduleReport()
        }
    }

    private fun scheduleReport() {
        handler?.postDelayed(reportRunnable, 60 * 1000)
    }

    // Reports the watched time in seconds once at least 5 seconds have passed
    private fun report() {
        val roomInfo = roomInfo ?: return
        val startWatchTime = roomInfo.startWatchTime
        if (startWatchTime == 0L) return

        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Converts elapsed milliseconds to whole seconds by truncation: a start of 10000 and a now
        // of 17500 give 7, which is reported, while 4999 ms gives 4 and returns early without
        // scheduling another report.
        val duration = ((elapsedRealtime - startWatchTime) / 1000).toInt()
        if (duration < 5) return
        val roomId = roomInfo.roomId ?: return
        launchOnIo {
            // Errors from the flow are swallowed by catch, so a failed request neither updates the
            // start time nor re-posts the runnable.
            GlobalGamRepository.instance.reportWatchTime(roomId, duration).catch {
            }.collect { configBeanResult ->
                runMain {
                    if (configBeanResult.resultCode == 0) {
                        // If successful, update the start time for the next report cycle.
                        this@PartyEasyFloat.roomInfo?.startWatchTime = SystemClock.elapsedRealtime()
                        // Schedule the next report.
                        handler?.postDelayed(reportRunnable, 60 * 1000)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (!shouldExclude(activity)) {
            showFloat(activity)
        }
    }
    private fun isFloatSupported(): Boolean {
        return false
    }

    private fun showFloat(activity: Activity) {
    }

    private fun shouldExclude(activity: Activity): Boolean {
        // With no exclusions configured, the result is true for classes in includedActivities;
        // otherwise it is true for any class not in excludedActivities.
        return if (excludedActivities.isEmpty()) {
            includedActivities.contains(activity::class.java)
        } else {
            !excludedActivities.contains(activity::class.java)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        shouldExclude(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityResumed(activity: Activity) {
        shouldExclude(activity)
    }

     fun sendRoomStatus() {
        // Posts RoomEvent(1, "") only while Router reports that a talk live room has been joined.
        if (!Router.isJoinTalkLiveRoom())
            return
        EventBus.getDefault().post(RoomEvent(1, ""))
    }
}
