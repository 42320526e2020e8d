/*
 * Implements the executor contract. The main executor posts each command to a handler on the main
 * looper, and tasks go to a TaskRunner built around the executor given to the constructor.
 */
package app.executor;

import ownerProtocolShown.TaskRunner;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AppExecutorsImpl implements AppExecutors {

    /**
     * Bound to the main looper rather than the current thread's, so this object can be created on
     * any thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainExecutor;
    public final TaskRunner taskRunner;


    public AppExecutorsImpl(Executor localExecutor) {
        // execute posts and returns at once. The command runs later on the main thread, even when
        // called from the main thread.
        mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                postToMainThread(command);
            }
        };
        taskRunner = new TaskRunner(localExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public TaskRunner getTaskRunner() {
        return taskRunner;
    }

    @Override
    public void executeTask(Runnable task) {
        taskRunner.execute(task);
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
