package task;

import android.os.Handler;
import android.os.Looper;

import app.task.BlockTaskQueue;
import app.task.Task;
import app.task.TaskGroups;

/**
 * A named queue of screen effects that play one at a time: a worker thread takes the next task by
 * priority, starts it (on the main thread when asked), waits until the task unlocks itself or its
 * duration runs out, then finishes it. The running task is registered in TaskGroups under the
 * queue's name.
 */
public class TaskGroup {

    private final String name;
    private final boolean onMainThread;
    private final boolean daemon;
    private final BlockTaskQueue queue = new BlockTaskQueue();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread worker;
    private volatile Task current;

    /**
     * @param name         the group's name in TaskGroups and the worker's thread name
     * @param onMainThread tasks start and finish on the main thread
     * @param daemon       the worker does not keep the process alive
     */
    public TaskGroup(String name, boolean onMainThread, boolean daemon) {
        this.name = name;
        this.onMainThread = onMainThread;
        this.daemon = daemon;
    }

    /** Queues the task; with start, the worker is started if it is not running yet. */
    public void addTask(boolean start, Task task) {
        queue.enqueue(task);
        if (start) {
            start();
        }
    }

    private synchronized void start() {
        if (worker != null) {
            return;
        }
        worker = new Thread(this::loop, name);
        worker.setDaemon(daemon);
        worker.start();
    }

    private void loop() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Task task = queue.dequeue();
                if (task == null) {
                    continue;
                }
                current = task;
                TaskGroups.INSTANCE.putGroup(name, task);
                run(() -> task.doTask(name));
                task.blockTask();
                run(() -> task.finishTask(name));
                TaskGroups.INSTANCE.removeGroup(name);
                current = null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void run(Runnable action) {
        if (onMainThread) {
            mainHandler.post(action);
        } else {
            action.run();
        }
    }

    /** Stops the worker and drops the queued tasks; the running one is unlocked. */
    public synchronized void release() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        queue.clear();
        Task task = current;
        if (task != null) {
            task.unLockBlock();
        }
        TaskGroups.INSTANCE.removeGroup(name);
    }
}
