/*
 * Queues tasks for a consumer in the order their compareTo defines, and stamps each newly added
 * task with a rising sequence number. Dequeue blocks until a task is present.
 */
package app.task

import android.util.Log
import java.util.concurrent.BlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

class BlockTaskQueue {
    private val sequenceCounter = AtomicInteger()
    private val queue: BlockingQueue<Task?> = PriorityBlockingQueue()

    var logger: Logger? = null

    fun <T : Task?> enqueue(task: T): Int {
        // Duplicates, judged by equals, are skipped without a new sequence number, so the returned
        // size stays unchanged.
        if (!queue.contains(task)) {
            task?.apply {
                setSequence(sequenceCounter.incrementAndGet())
            }
            queue.add(task)
            Log.d(TAG, "\n add task $task queue size:${queue.size}")
            logger?.i(TAG, "\n add task $task")
        }
        return queue.size
    }

    @Throws(InterruptedException::class)
    fun dequeue():Task? {
        // take waits until a task arrives and throws InterruptedException if the waiting thread is
        // interrupted.
        return queue.take().also {
            Log.d(TAG, "\n take task $it queue size:${queue.size}")
        }
    }

    fun size(): Int {
        return queue.size
    }

    fun clear() {
        queue.clear()
    }

    companion object {
        private const val TAG = "BlockTaskQueue"

    }
}
