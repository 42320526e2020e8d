/*
 * Keeps one app-wide queue of popups and shows them one at a time on the main thread. Public calls
 * hop to the main thread through runOnMainThread and edit the queue, group and page maps. Every
 * display attempt then goes through showNext, which a Handler runs via postShowNext. showNext
 * picks the highest-priority, oldest task of the current group whose page matches, records it in
 * activePop, currentPopName and displayState, and calls showPopup. The queue serves one group at a
 * time: enqueuing for another group wipes all state first. After a pop finishes, nextShowTime
 * holds the next one back by 3000 ms.
 */
package com.zy.gamlib.base.popmanager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Public mutators route through runOnMainThread, but finishCurrentPop and clearCurrentInternal run
 * on whatever thread calls them.
 */
class PopManager {
    /**
     * Tasks waiting to be shown, in arrival order; enqueuePop drops new pops once it holds 20.
     */
    private val queue = ArrayList<PopTask>()
    /**
     * Keys of queued pops, used to reject duplicates; showNext, removePop2 and clearGroupInternal
     * remove keys as their tasks leave.
     */
    private val queuedPopNames = LinkedHashSet<String>()
    /**
     * A group with no entry counts as active (see isGroupActive).
     */
    private val groupActive = HashMap<String, Boolean>()
    /**
     * Page each group is on; a task with a non-null page is shown only while its page equals this
     * value.
     */
    private val groupPages = HashMap<String, String?>()
    /**
     * Group whose pops are served; set by enqueuePop, cleared by clearGroupInternal or
     * clearCurrentInternal.
     */
    private var currentGroup: String? = null
    private var currentPage: String? = null

    // Last pop handed out for display; holds the queue back while it is still visible.
    private var shownPop: PopupItem? = null
    /**
     * Non-null blocks showNext until the pop is finished, removed or found closed by
     * recoverClosedCurrent.
     */
    private var activePop: PopupItem? = null
    private var currentPopName: String? = null
    private var currentPriority = 0
    /**
     * Grows by one per enqueue so that equal priorities show in arrival order.
     */
    private var sequenceCounter = 0L
    /**
     * Wall-clock time before which showNext will not start a new pop.
     */
    private var nextShowTime = 0L
    /**
     * Zero when nothing is shown; feeds duration logging and the 1000 ms grace in isRecentlyShown.
     */
    private var showStartTime = 0L
    /**
     * Start of the batching window in scheduleNextShow; zero means no window is open.
     */
    private var waitStartTime = 0L
    /**
     * showNext only starts a pop while this is DISPLAY_IDLE.
     */
    private var displayState = DISPLAY_IDLE

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One reusable runnable, so removeCallbacks in postShowNext can cancel a pending run.
     */
    private val showNextRunnable = Runnable { showNext() }

    fun addPop(groupName: String, pagePosition: String?, iPop: PopupItem) {
        runOnMainThread { enqueuePop(groupName, pagePosition, iPop) }
    }

    fun addPopToGroup(groupName: String, iPop: PopupItem) {
        addPop(groupName, null, iPop)
    }

    fun removePop(popName: String) {
        runOnMainThread { removePop2(popName) }
    }

    fun setCurrentPage(groupName: String, pagePosition: String?) {
        runOnMainThread { setGroupPage(groupName, pagePosition) }
    }

    fun clearGroup(groupName: String) {
        runOnMainThread {
            clearGroupInternal(groupName)
        }
    }

    fun setGroupActive(groupName: String, active: Boolean) {
        runOnMainThread { setGroupActiveInternal(groupName, active) }
    }

    fun finishPop(popName: String) {
        runOnMainThread { finishPopInternal(popName) }
    }

    /**
     * Posts an immediate attempt only when no group is current or the named group is current;
     * otherwise does nothing.
     */
    fun tryShowNext(groupName: String) {
        runOnMainThread {
            tryShowNextInGroup(groupName)
        }
    }

    /**
     * Checks run in order: blank key, group switch, dead activity, duplicate, full queue. The
     * group switch comes before the context check, so even a pop that is then dropped clears the
     * previous group's queue.
     */
    private fun enqueuePop(groupName: String, pagePosition: String?, iPop: PopupItem) {
        val popName = iPop.key
        if (popName.isBlank()) {
            logEvent(
                "pop_drop_blank_name",
                "group=$groupName,page=$pagePosition,popClass=${iPop.javaClass.name},priority=${iPop.priority}"
            )
            return
        }
        if (currentGroup != null && currentGroup != groupName) {
            logEvent("pop_clear_for_new_group", "oldGroup=$currentGroup,newGroup=$groupName,pop=$popName")
            clearCurrentInternal(true)
        }
        if (!isPopContextValid(iPop)) {
            logEvent(
                "pop_drop_invalid_context",
                "group=$groupName,page=$pagePosition,pop=$popName,priority=${iPop.priority}"
            )
            return
        }
        // A pop is a duplicate if its key is already queued or is the one on screen.
        if (queuedPopNames.contains(popName) || popName == currentPopName) {
            logEvent("pop_drop_duplicate", "group=$groupName,page=$pagePosition,pop=$popName,priority=${iPop.priority}")
            return
        }
        if (queue.size >= 20) {
            logEvent(
                "pop_drop_full",
                "group=$groupName,page=$pagePosition,pop=$popName,priority=${iPop.priority},queueSize=${queue.size}"
            )
            return
        }
        currentGroup = groupName
        queuedPopNames.add(popName)
        sequenceCounter++
        queue.add(PopTask(groupName, pagePosition, sequenceCounter, iPop))
        logEvent(
            "pop_enqueue",
            "group=$groupName,page=$pagePosition,currentPage=${groupPages[groupName]},pop=$popName,priority=${iPop.priority},sequence=$sequenceCounter,queueSize=${queue.size}"
        )
        // With nothing showing, the batching window starts; otherwise a poll follows in 300 ms,
        // when showNext re-checks the busy state.
        if (displayState == DISPLAY_IDLE && activePop == null) {
            scheduleNextShow()
        } else {
            postShowNext(300L)
        }
    }

    /**
     * A page change can unlock tasks tied to the new page, so an immediate attempt is posted.
     */
    private fun setGroupPage(groupName: String, pagePosition: String?) {
        val oldPage = groupPages[groupName]
        groupPages[groupName] = pagePosition
        logEvent(
            "pop_page_change",
            "group=$groupName,oldPage=$oldPage,newPage=$pagePosition,currentPop=$currentPopName,queueSize=${queue.size}"
        )
        postShowNext(0L)
    }

    /**
     * Works whether the pop is on screen or queued; an on-screen pop is dismissed, and the 3000 ms
     * gap is not applied.
     */
    private fun removePop2(popName: String) {
        logEvent("pop_remove", "pop=$popName,currentPop=$currentPopName,queueSize=${queue.size}")
        if (currentPopName == popName) {
            dismissCurrent(true)
        }
        queuedPopNames.remove(popName)
        queue.removeAll { it.pop.key == popName }
        // Closes the batching window once nothing is left.
        if (queue.isEmpty() && activePop == null) {
            waitStartTime = 0L
        }
        postShowNext(0L)
    }

    /**
     * Only when the group is current is the pending show cancelled and the visible pop dismissed.
     */
    private fun clearGroupInternal(groupName: String) {
        val removeCount = queue.count { it.groupName == groupName }
        logEvent(
            "pop_clear_group",
            "group=$groupName,currentGroup=$currentGroup,currentPop=$currentPopName,removeCount=$removeCount,queueSize=${queue.size}"
        )
        if (currentGroup == groupName) {
            handler.removeCallbacks(showNextRunnable)
            dismissCurrent(true)
            shownPop = null
            currentGroup = null
        }
        // Each removed task's key also leaves queuedPopNames, so the same key can be added again.
        queue.removeAll {
            if (it.groupName == groupName) {
                queuedPopNames.remove(it.pop.key)
                true
            } else {
                false
            }
        }
        groupActive.remove(groupName)
        groupPages.remove(groupName)
        // With no tasks left, timers and the counter reset, e.g. the next enqueue gets sequence 1.
        if (queue.isEmpty()) {
            queuedPopNames.clear()
            nextShowTime = 0L
            sequenceCounter = 0L
            waitStartTime = 0L
        }
    }

    /**
     * Deactivating the current group cancels the pending show but leaves the visible pop alone;
     * activating posts an immediate attempt.
     */
    private fun setGroupActiveInternal(groupName: String, active: Boolean) {
        groupActive[groupName] = active
        logEvent(
            "pop_group_active",
            "group=$groupName,active=$active,currentPop=$currentPopName,queueSize=${queue.size}"
        )
        if (active) {
            postShowNext(0L)
        } else if (currentGroup == groupName) {
            handler.removeCallbacks(showNextRunnable)
        }
    }

    /**
     * A group never passed to setGroupActive counts as active, so its pops are shown.
     */
    fun isGroupActive(groupName: String): Boolean {
        return groupActive[groupName] as? Boolean ?: true
    }

    /**
     * Normal close path, reached through ShowNextCallback or finishPop. It clears the current pop
     * without dismissing it, then holds the next one back 3000 ms through both nextShowTime and a
     * delayed post.
     */
    internal fun finishCurrentPop() {
        val now = System.currentTimeMillis()
        // Duration is 0 when showStartTime was never set.
        val display = if (showStartTime > 0L) now - showStartTime else 0L
        logEvent(
            "pop_close",
            "group=$currentGroup,page=$currentPage,pop=$currentPopName,priority=$currentPriority,durationMs=$display,nextDelayMs=3000,queueSize=${queue.size}"
        )
        dismissCurrent(false)
        nextShowTime = System.currentTimeMillis() + 3000L
        postShowNext(3000L)
    }

    /**
     * A name not on screen is removed from the queue instead, with no 3000 ms gap.
     */
    private fun finishPopInternal(popName: String) {
        if (currentPopName == popName) {
            finishCurrentPop()
        } else {
            removePop2(popName)
        }
    }

    /**
     * Each guard either reposts or returns. A pop that closed itself is cleared first. A busy
     * state or a still-visible pop then polls every 300 ms. A missing or inactive group stops
     * polling until another call posts, and nextShowTime delays the run until it is due.
     */
    private fun showNext() {
        // Recovery sets the 3000 ms gap and returns true only when tasks remain, so a retry is
        // posted only then.
        if (recoverClosedCurrent()) {
            postShowNext(3000L)
            return
        }
        if (displayState != DISPLAY_IDLE || activePop != null) {
            if (queue.isNotEmpty()) {
                postShowNext(300L)
            }
            return
        }
        if (shouldWaitForBlockingPop()) {
            postShowNext(300L)
            return
        }
        val groupName = currentGroup ?: return
        // No repost here; setGroupActive(true) or another call must post again.
        if (!isGroupActive(groupName)) {
            return
        }
        // E.g. nextShowTime 2000 ms ahead gives waitTime 2000, and the run is reposted for exactly
        // that delay.
        val waitTime = nextShowTime - System.currentTimeMillis()
        if (waitTime > 0L) {
            postShowNext(waitTime)
            return
        }
        // Skip queued pops whose activity is gone until a showable one is found.
        var task: PopTask
        var popName: String
        do {
            // No task of this group matches its page: stop without reposting until a page change
            // or new pop posts again.
            task = pollNextPop() ?: run {
                displayState = DISPLAY_IDLE
                currentPopName = null
                logEvent("pop_no_match", "group=$groupName,currentPage=${groupPages[groupName]},queueSize=${queue.size}")
                return
            }
            popName = task.pop.key
            // The key leaves the duplicate set as soon as the task is taken out, whether shown or
            // skipped.
            queuedPopNames.remove(popName)
            val contextValid = isPopContextValid(task.pop)
            if (!contextValid) {
                logEvent(
                    "pop_skip_invalid_context",
                    "group=${task.groupName},page=${task.pagePosition},pop=$popName,priority=${task.pop.priority}"
                )
            }
        } while (!contextValid)
        // State is set before showPopup, so calls arriving while showPopup runs find this pop as
        // current.
        activePop = task.pop
        shownPop = task.pop
        currentPopName = popName
        showStartTime = System.currentTimeMillis()
        currentPage = task.pagePosition
        currentPriority = task.pop.priority
        waitStartTime = 0L
        displayState = DISPLAY_SHOWING
        try {
            logEvent(
                "pop_show",
                "group=${task.groupName},page=${task.pagePosition},currentPage=${groupPages[task.groupName]},pop=$popName,priority=${task.pop.priority},queueSize=${queue.size}"
            )
            task.pop.showPopup()
        } catch (e: Exception) {
            Log.e(
                "PopManager",
                "pop_show_failed time=${currentTimeString()} group=${task.groupName},page=${task.pagePosition},pop=$popName",
                e
            )
            dismissCurrent(false)
            postShowNext(0L)
        }
    }

    /**
     * Each post replaces any pending run, so at most one showNext waits at a time; a negative
     * delay becomes 0.
     */
    private fun postShowNext(delayMillis: Long) {
        handler.removeCallbacks(showNextRunnable)
        handler.postDelayed(showNextRunnable, if (delayMillis < 0L) 0L else delayMillis)
    }

    // Lets pops added in quick succession collect before the first one is shown.
    private fun scheduleNextShow() {
        if (displayState != DISPLAY_IDLE || activePop != null) {
            return
        }
        val now = System.currentTimeMillis()
        if (waitStartTime == 0L) {
            waitStartTime = now
        }
        val waitTime = now - waitStartTime
        // The first enqueue posts 300 ms; a later one posts min(300, rest of window), e.g. 850 ms
        // in gives 150 ms, and past 1000 ms it posts 0.
        postShowNext(if (waitTime < 1000L) minOf(300L, 1000L - waitTime) else 0L)
    }

    /**
     * Linear scan for the current group's best page-matched task; removes and returns it, or
     * returns null and leaves the queue untouched.
     */
    private fun pollNextPop(): PopTask? {
        val groupName = currentGroup ?: return null
        var index = -1
        var bestTask: PopTask? = null
        for (i in queue.indices) {
            val task = queue[i]
            if (task.groupName == groupName && isPageMatched(task) && (bestTask == null || hasHigherPriority(task, bestTask))) {
                index = i
                bestTask = task
            }
        }
        return if (index >= 0) {
            queue.removeAt(index)
        } else {
            null
        }
    }

    private fun hasHigherPriority(first: PopTask, second: PopTask): Boolean {
        val firstPriority = first.pop.priority
        val secondPriority = second.pop.priority
        // Higher priority wins; on a tie the smaller sequence wins, e.g. priority 5 with sequence
        // 3 beats priority 5 with sequence 7.
        return firstPriority > secondPriority || firstPriority == secondPriority && first.sequence < second.sequence
    }

    private fun isPageMatched(task: PopTask): Boolean {
        // A task with no page matches any page.
        val pagePosition = task.pagePosition ?: return true
        // While the group has no page set the map yields null, so a task with a page does not
        // match.
        return groupPages[task.groupName] == pagePosition
    }

    private fun tryShowNextInGroup(groupName: String) {
        if (currentGroup == null || currentGroup == groupName) {
            postShowNext(0L)
        }
    }

    /**
     * Resets every per-pop field to idle; the flag decides whether dismissIfShowing is also
     * called, with any failure logged and swallowed. It leaves the queue, shownPop and the handler
     * alone.
     */
    private fun dismissCurrent(dismiss: Boolean) {
        val pop = activePop
        val popName = currentPopName
        activePop = null
        currentPopName = null
        showStartTime = 0L
        currentPage = null
        currentPriority = 0
        displayState = DISPLAY_IDLE
        if (popName != null) {
            queuedPopNames.remove(popName)
        }
        if (dismiss) {
            runCatching { pop?.dismissIfShowing() }
                .onFailure { e ->
                    Log.e("PopManager", "pop_dismiss_current_failed time=${currentTimeString()} pop=$popName", e)
                }
        }
    }

    /**
     * Full reset of the queue, maps, timers and counter; used on a group switch and by
     * ClearCurrentPopCallback.
     */
    internal fun clearCurrentInternal(dismiss: Boolean) {
        logEvent(
            "pop_clear_current",
            "group=$currentGroup,currentPop=$currentPopName,queueSize=${queue.size}"
        )
        handler.removeCallbacks(showNextRunnable)
        dismissCurrent(dismiss)
        shownPop = null
        currentGroup = null
        queue.clear()
        queuedPopNames.clear()
        groupActive.clear()
        groupPages.clear()
        nextShowTime = 0L
        sequenceCounter = 0L
        waitStartTime = 0L
    }

    /**
     * Finds an active pop that no longer reports showing, allowing 1000 ms after the show for it
     * to appear. It returns true only when it cleared the pop and tasks remain.
     */
    private fun recoverClosedCurrent(): Boolean {
        val pop = activePop ?: return false
        if (pop.isShowing || isRecentlyShown()) {
            return false
        }
        logEvent(
            "pop_recover_closed_current",
            "group=$currentGroup,pop=$currentPopName,priority=$currentPriority,queueSize=${queue.size}"
        )
        dismissCurrent(false)
        nextShowTime = System.currentTimeMillis() + 3000L
        return queue.isNotEmpty()
    }

    private fun isRecentlyShown(): Boolean {
        return showStartTime > 0L && System.currentTimeMillis() - showStartTime < 1000L
    }

    /**
     * Checked only while tasks wait; looks at the active pop, else the last shown one.
     */
    private fun shouldWaitForBlockingPop(): Boolean {
        if (queue.isEmpty()) {
            return false
        }
        val blockingPop = activePop ?: shownPop ?: return false
        if (blockingPop.isShowing) {
            logEvent(
                "pop_wait_visible_blocking_pop",
                "currentPop=$currentPopName,blockingPop=${blockingPop.key},queueSize=${queue.size}"
            )
            return true
        }
        // A shownPop that reports not showing is forgotten, so later calls fall through.
        if (blockingPop == shownPop) {
            shownPop = null
        }
        return false
    }

    /**
     * Views use their own context, other pops popContext; a context with no Activity in its
     * wrapper chain counts as valid.
     */
    private fun isPopContextValid(pop: PopupItem): Boolean {
        val context = if (pop is View) pop.context else pop.popContext
        val activity = findActivity(context) ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Follows baseContext through ContextWrapper layers until an Activity appears; returns null at
     * the first non-wrapper.
     */
    private fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    /**
     * Runs inline on the main thread, otherwise posts to the main handler, so off-thread calls
     * take effect later.
     */
    private fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            handler.post { block() }
        }
    }

    private fun logEvent(event: String, detail: String) {
        Log.d("PopManager", "$event time=${currentTimeString()},$detail")
    }

    private fun currentTimeString(): String {
        // Builds a new formatter on each call.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(Date())
    }

    /**
     * sequence orders equal-priority tasks; a null pagePosition matches any page.
     */
    private data class PopTask(
        val groupName: String,
        val pagePosition: String?,
        val sequence: Long,
        val pop: PopupItem
    )

    companion object {
        private const val DISPLAY_IDLE = 1
        private const val DISPLAY_SHOWING = 0

        /**
         * Created on the first getInstance call; synchronized, so concurrent first calls share one
         * instance.
         */
        private val instanceLazy: Lazy<PopManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PopManager() }

        fun getInstance(): PopManager = instanceLazy.value
    }
}
