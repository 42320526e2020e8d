package task

import android.os.Handler
import android.os.Looper
import app.task.BlockTaskQueue
import app.task.Task
import app.task.TaskGroups

/**
 * A queue of on-screen effects of one group ("group5": the notify barrage): tasks run one after
 * another in priority order. A worker thread takes the next task, runs doTask on the main thread
 * and, when [blocking], waits until the task ends (finishTask / unLockBlock) before taking the
 * next one. With [autoStart] false, the worker starts at the first addTask(true, ..).
 */
class TaskManager(private val group: String, private val blocking: Boolean, autoStart: Boolean) {

    private val queue = BlockTaskQueue()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var worker: Thread? = null

    init {
        if (autoStart) start()
    }

    /** Queues the task; start also starts the worker when it is not running. */
    fun addTask(start: Boolean, task: Task) {
        queue.enqueue(task)
        if (start) start()
    }

    @Synchronized
    fun start() {
        if (worker?.isAlive == true) return
        worker = Thread({ loop() }, "TaskManager-$group").apply {
            isDaemon = true
            start()
        }
    }

    private fun loop() {
        try {
            while (!Thread.currentThread().isInterrupted) {
                val task = queue.dequeue() ?: continue
                TaskGroups.putGroup(group, task)
                mainHandler.post { task.doTask(group) }
                if (blocking) task.blockTask()
                TaskGroups.removeGroup(group)
            }
        } catch (e: InterruptedException) {
            // released
        }
    }

    /** Stops the worker and drops the tasks still queued. */
    @Synchronized
    fun release() {
        worker?.interrupt()
        worker = null
        queue.clear()
        TaskGroups.removeGroup(group)
    }
}
