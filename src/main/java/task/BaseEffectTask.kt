package task

import app.task.Task
import com.zy.gamlib.base.task.TaskPriority
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Base of the effects played through a TaskManager (entrances, danmu, seat decorations, level-ups,
 * notices): the worker waits in blockTask until the effect calls unLockBlock (its animation ended)
 * or, when getDuration is above 0, that many milliseconds have passed; then it calls finishTask.
 * Higher priority first, then the order they were queued in.
 */
abstract class BaseEffectTask(private var priority: TaskPriority = TaskPriority.DEFAULT) : Task {

    private val latch = CountDownLatch(1)
    private var sequence = 0

    override fun blockTask() {
        if (getDuration() > 0) latch.await(getDuration(), TimeUnit.MILLISECONDS) else latch.await()
    }

    override fun unLockBlock() {
        latch.countDown()
    }

    override fun finishTask(tag: String) {
        unLockBlock()
    }

    override fun getDuration(): Long = 0

    override fun getPriority(): TaskPriority = priority

    /** Set before the effect is queued: the queue orders by it. */
    fun setPriority(priority: TaskPriority) {
        this.priority = priority
    }

    override fun setSequence(seq: Int) {
        sequence = seq
    }

    override fun getSequence(): Int = sequence

    override fun compareTo(other: Task): Int =
        if (priority != other.getPriority()) other.getPriority().ordinal - priority.ordinal
        else sequence - other.getSequence()
}
