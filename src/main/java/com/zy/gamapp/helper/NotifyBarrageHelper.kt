/*
 * Holds a process-wide queue of NotifyBarrageMessage items and shows them one at a time as a
 * banner inflated over the top activity. A timer is registered under the token "notify_looper",
 * and onLooperTick, reached through forwardLooperTick, answers that token by calling
 * consumeQueue(false), which hands the queue head to tryShow. tryShow drops any message whose
 * page, gender, target-user or excluded-user rule fails, and otherwise runs a NotifyTopEffect
 * whose completion calls consumeQueue(true). The timer is registered again whenever the queue is
 * empty, showing throws, there is no top activity, or an observed activity is destroyed, so
 * polling resumes after each idle spell.
 */
package com.zy.gamapp.helper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import task.TaskManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.message.NotifyBarrageMessage
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper
import com.zy.gamapp.databinding.NotifyBarrageDialogBinding
import com.zy.gamapp.family.FamilyDataActivity
import com.zy.gamapp.family.FamilyPlazaActivity
import com.zy.gamapp.ui.chat.chat.ChatSquareActivity
import com.zy.gamapp.ui.chat.chat.GroupChatActivity
import com.zy.gamapp.ui.daily.DailyTaskActivity
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity
import com.zy.gamapp.ui.dynamic.topic.TopicCenterActivity
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity
import com.zy.gamapp.ui.live.dialog.NotifyTopEffect
import com.zy.gamapp.ui.noble.NobleActivity
import com.zy.gamapp.ui.lantaren.TalkLiveRoomActivity
import java.util.concurrent.CopyOnWriteArrayList

class NotifyBarrageHelper : LifecycleEventObserver {

    companion object{
        /**
         * Created once when the companion is initialised, so the init block arms the timer at that
         * moment, before any message is enqueued.
         */
        private val instance = NotifyBarrageHelper()
        fun getInstance(): NotifyBarrageHelper {
            return instance
        }

        @JvmStatic
        fun forwardLooperTick(helper: NotifyBarrageHelper, token: String) {
            helper.onLooperTick(token)
        }
    }

    /**
     * Compared with message.showGender in matchesGender; any other value, including 0, shows the
     * message to every user.
     */
    private val showToMale = 1
    private val showToFemale = 2
    /**
     * enqueue appends without taking a lock, which the copy-on-write list allows from any thread;
     * consumeQueue locks on the same list so its check, remove and read of index 0 happen
     * together.
     */
    private val barrageQueue = CopyOnWriteArrayList<NotifyBarrageMessage>()

    private var taskManager: TaskManager? = null
    /**
     * Banner currently attached to a window; kept so the next show can detach it first, and
     * cleared when an observed activity is destroyed.
     */
    private var binding: NotifyBarrageDialogBinding? = null

    init {
        scheduleLooper()
    }

    /**
     * Built on first use with fixed arguments and then reused, so every banner effect goes through
     * the same TaskManager.
     */
    fun getTaskManager():TaskManager{
        if (null == taskManager) {
            taskManager = TaskManager("group5", true, false)
        }
        return taskManager as TaskManager
    }

    private fun onLooperTick(token: String) {
        if (token == "notify_looper") {
            consumeQueue(false)
        }
    }

    /**
     * Only appends to the tail; nothing is shown until the next timer tick reaches consumeQueue.
     */
    fun enqueue(data: NotifyBarrageMessage) {
        barrageQueue.add(data)
    }

    private fun scheduleLooper() {
        TimerDispatchHelper.getInstance()
            .addTimer("notify_looper", 10, BarrageTimerListener(this))
    }

    /**
     * success=true drops the head (just shown or rejected) and moves on to the next one. The timer
     * is re-armed when the queue is empty or showing the head threw (the head is then dropped).
     * While a message is displayed, the effect's completion callback drives the next step.
     */
    private fun consumeQueue(success: Boolean) {
        // Trace: with queue [A, B] and success=true, A is removed and B shown; with [A] and
        // success=true, the list empties and the timer is armed; with [A] and success=false, A is
        // shown and stays at the head until its effect completes.
        synchronized(barrageQueue) {
            if (barrageQueue.isNotEmpty()) {
                try {
                    if (success) {
                        barrageQueue.removeAt(0)
                    }
                    if (barrageQueue.isNotEmpty()) {
                        // A rejected message makes tryShow call consumeQueue(true) on the same
                        // thread while this lock is held; synchronized is reentrant, so each
                        // rejection nests one call deeper until a message is shown or the queue
                        // empties.
                        tryShow(barrageQueue[0])
                    } else {
                        scheduleLooper()
                    }
                    LogUtils.e("NotifyBarrageHelper执行循环onSuccess"+barrageQueue.size +success)
                }catch (e:Exception){
                    // Any exception from tryShow, including one from a nested call, lands here;
                    // the current head is dropped and polling restarts.
                    if (barrageQueue.isNotEmpty()) {
                        barrageQueue.removeAt(0)
                    }
                    scheduleLooper()
                }
            } else {
                scheduleLooper()
            }

        }
    }

    private fun tryShow(message: NotifyBarrageMessage) {
        val currentPage = ActivityUtils.getTopActivity()
        // A null or empty showPositions list places no page restriction on the message.
        if (message.showPositions != null && message.showPositions!!.isNotEmpty()) {
            // every listed position has to accept the current page
            for (position in message.showPositions!!) {
                if (!matchesPage(position, currentPage)) {
                    // The rejected message is removed for good rather than kept until a matching
                    // page comes up.
                    consumeQueue(true)
                    return
                }
            }
        }
        if (!matchesGender(message)) {
            consumeQueue(true)
            return
        }
        // A non-empty toUserIds list limits the message to the listed ids; a null or empty list
        // targets everyone.
        if (!message.toUserIds.isNullOrEmpty() && !(message.toUserIds ?: emptyList()).contains(UserInfo.getInstance().userId)) {
            consumeQueue(true)
            return
        }
        if (!message.excludeUserIds.isNullOrEmpty() && (message.excludeUserIds ?: emptyList()).contains(
                UserInfo.getInstance().userId
            )
        ) {
            consumeQueue(true)
            return
        }
        // With no top activity the message stays at the head and the timer is armed again, so the
        // same message is retried on a later tick.
        if (currentPage != null) {
            // Only AppCompatActivity pages get this observer, so only their destruction reaches
            // onStateChanged.
            if (currentPage is AppCompatActivity) {
                currentPage.getLifecycle().addObserver(this)
            }
            showOnTopActivity(message)
        } else {
            scheduleLooper()
        }
    }

    private fun matchesGender(message: NotifyBarrageMessage): Boolean {
        val isMale = UserInfo.getInstance().isMan
        val showGenderType = message.showGender
        // Example: showGender 2 for a male user returns false, and tryShow drops the message.
        return if (showGenderType == showToMale) {
            isMale
        } else if (showGenderType == showToFemale) {
            !isMale
        } else {
            true
        }
    }

    private fun matchesPage(
        position: String,
        currentPage: Any?
    ): Boolean {
        // Example: position "family_chat" while HomeActivity is on top returns false, so the
        // message is dropped; any position string not listed here also returns false.
        return when (position) {
            "all" -> currentPage is HomeActivity || currentPage is FamilyPlazaActivity || currentPage is FamilyDataActivity ||
                    currentPage is GroupChatActivity ||
                    currentPage is ShowLiveAnchorActivity ||currentPage is ShowLiveAudienceActivity||currentPage is TopicCenterActivity||
                    currentPage is NobleActivity || currentPage is DynamicDetailActivity || currentPage is DynamicVideoDetailsActivity ||
                    currentPage is DailyTaskActivity ||  currentPage is TopicDetailsActivity ||currentPage is ChatSquareActivity
                    ||currentPage is TalkLiveRoomActivity
            "family" -> currentPage is FamilyPlazaActivity || currentPage is FamilyDataActivity || currentPage is GroupChatActivity ||currentPage is ChatSquareActivity
            "family_chat" -> currentPage is GroupChatActivity
            "live" -> currentPage is ShowLiveAnchorActivity||currentPage is ShowLiveAudienceActivity||currentPage is HomeActivity
            "live_family" -> currentPage is ShowLiveAnchorActivity||currentPage is ShowLiveAudienceActivity||currentPage is GroupChatActivity
            "family_chat_square" -> currentPage is GroupChatActivity||currentPage is ChatSquareActivity
            "other" -> currentPage is HomeActivity||currentPage is TopicCenterActivity||currentPage is TopicDetailsActivity||
                    currentPage is DynamicDetailActivity || currentPage is DynamicVideoDetailsActivity ||currentPage is DailyTaskActivity||
                    currentPage is NobleActivity
            "voice" -> currentPage is TalkLiveRoomActivity||currentPage is HomeActivity
            else -> false
        }
    }

    private fun showOnTopActivity(message: NotifyBarrageMessage) {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            // The banner goes into the window's decor view, so it sits above the activity's
            // content view.
            val container = activity.window.decorView as ViewGroup
            if (binding != null && binding!!.root != null) {
                container.removeView(binding!!.root)
            }
            // attachToParent is true, so inflate adds the new root to the decor view immediately.
            binding = NotifyBarrageDialogBinding.inflate(LayoutInflater.from(ActivityUtils.getTopActivity()), container, true)

            // The callback removes the shown head and moves on to the next message, which keeps
            // showing strictly one banner at a time.
            val runnable = NotifyTopEffect(binding, message){ consumeQueue(true) }
            getTaskManager().addTask(true, runnable)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Clearing binding keeps the next show from detaching a view of the destroyed window; the
        // timer is removed before it is registered again, which keeps the "notify_looper"
        // registration single while polling resumes.
        if (event == Lifecycle.Event.ON_DESTROY) {
            binding = null
            LogUtils.e("NotifyBarrageHelper接收界面销毁onDestroy")
            TimerDispatchHelper.getInstance().removeTimer("notify_looper")
            scheduleLooper()
        }
    }


}
