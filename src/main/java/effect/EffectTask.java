package effect;

import androidx.annotation.NonNull;

import com.zy.gamlib.base.task.TaskPriority;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.task.Task;

/**
 * Base of the effects played through a TaskGroup (entrances, danmu, seat decorations, level-ups).
 * Higher priority plays first, then the earlier queued. The queue waits in blockTask until the
 * effect calls unLockBlock (its animation ended) or, when getDuration is above 0, that many
 * milliseconds have passed.
 */
public abstract class EffectTask implements Task {

    private final Semaphore lock = new Semaphore(0);
    private TaskPriority priority = TaskPriority.DEFAULT;
    private int sequence;

    public void setPriority(TaskPriority priority) {
        this.priority = priority;
    }

    @Override
    public TaskPriority getPriority() {
        return priority;
    }

    @Override
    public void setSequence(int seq) {
        this.sequence = seq;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    /** Until unlocked; effects with a fixed length override this. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void blockTask() throws Exception {
        long duration = getDuration();
        if (duration > 0) {
            lock.tryAcquire(duration, TimeUnit.MILLISECONDS);
        } else {
            lock.acquire();
        }
    }

    @Override
    public void unLockBlock() {
        lock.release();
    }

    @Override
    public int compareTo(@NonNull Task other) {
        int byPriority = other.getPriority().compareTo(priority);
        return byPriority != 0 ? byPriority : Integer.compare(sequence, other.getSequence());
    }
}
