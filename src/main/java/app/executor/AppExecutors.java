/*
 * Contract for getting a main-thread executor and a task runner, and for submitting a task to that
 * runner.
 */
package app.executor;

import ownerProtocolShown.TaskRunner;

import java.util.concurrent.Executor;

public interface AppExecutors {

    Executor getMainExecutor();

    TaskRunner getTaskRunner();

    void executeTask(Runnable task);
}
