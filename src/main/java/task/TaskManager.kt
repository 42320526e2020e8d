package task

import android.os.Handler
import android.os.Looper
import app.task.BlockTaskQueue
import app.task.Task
import app.task.TaskGroups

/**
 * A named queue of on-screen effects (the chat's groups 1-4, the notify barrage's group 5): tasks
 * run one after another in priority order. A worker thread takes the next task, runs doTask on the
 * main thread and, when [blocking], waits until the task unlocks itself (or its duration runs out),
 * then runs its finishTask on the main thread before taking the next one. With [autoStart] false,
 * the worker starts at the first addTask(true, ..).
 */
class TaskManager(private val group: String, private val blocking: Boolean, autoStart: Boolean) {

    private val queue = BlockTaskQueue()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var worker: Thread? = null
    @Volatile
    private var current: Task? = null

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
                current = task
                TaskGroups.putGroup(group, task)
                mainHandler.post { task.doTask(group) }
                if (blocking) {
                    task.blockTask()
                    mainHandler.post { task.finishTask(group) }
                }
                TaskGroups.removeGroup(group)
                current = null
            }
        } catch (e: InterruptedException) {
            // released
        }
    }

    /** Stops the worker and drops the tasks still queued; the running one is unlocked. */
    @Synchronized
    fun release() {
        worker?.interrupt()
        worker = null
        queue.clear()
        current?.unLockBlock()
        TaskGroups.removeGroup(group)
    }
}
