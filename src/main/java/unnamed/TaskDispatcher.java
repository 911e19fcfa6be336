/*
 * Starts each queued task at most once while it is running. dispatch takes the task's waiting run,
 * clears it and marks the task running. It then posts DispatchRunnable kind 16 with the task and
 * run, followed by kind 17 with this dispatcher and the task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public final Executor executor;
    public final ArrayList<QueuedTask> tasks = new ArrayList<>();
    public final HashSet<QueuedTask> running = new HashSet<>();
    public final HashSet<QueuedTask> completed = new HashSet<>();
    public final Object tasksByKey = new HashMap();

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(int index) {
        // An index outside tasks throws IndexOutOfBoundsException.
        dispatch(tasks.get(index));
    }

    public synchronized void dispatch(QueuedTask task) {
        TaskRun run = task.waiting;
        // A task with no waiting run, or one already running, makes the call a no-op, so repeated
        // calls do not start it twice.
        if (run == null || running.contains(task)) {
            return;
        }
        // Cleared under the lock before anything is posted, so a concurrent dispatch of the same
        // task sees null and returns.
        task.waiting = null;
        running.add(task);
        executor.execute(new DispatchRunnable(16, task, run));
        executor.execute(new DispatchRunnable(17, this, task));
    }
}
