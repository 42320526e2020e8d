/*
 * Defines a comparable unit of work with block and unlock, start and finish hooks, duration,
 * priority, and a sequence number that BlockTaskQueue assigns.
 */
package app.task

import com.zy.gamlib.base.task.TaskPriority

interface Task : Comparable<Task> {
    @Throws(Exception::class)
    fun blockTask()
    fun unLockBlock()
    fun doTask(tag: String)
    fun finishTask(tag: String)
    fun getDuration(): Long
    fun getPriority(): TaskPriority
    fun setSequence(seq: Int)
    fun getSequence(): Int
}
