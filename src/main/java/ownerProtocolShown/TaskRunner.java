package ownerProtocolShown;

import java.util.concurrent.Executor;

/**
 * Runs background tasks on the executor it was given (AppExecutorsImpl's injected executor).
 */
public class TaskRunner {

    private final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
