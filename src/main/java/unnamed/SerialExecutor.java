/*
 * Executor that adds each task to a concurrent queue and then posts a RunnableDispatcher(11, this)
 * to the wrapped executor, which runs against this instance. running starts false and is never
 * touched here.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ConcurrentLinkedQueue tasks = new ConcurrentLinkedQueue();
    public final AtomicBoolean running = new AtomicBoolean(false);

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        // Queued before the dispatcher is posted, so the task is already in the queue when the
        // dispatcher runs.
        tasks.add(task);
        executor.execute(new RunnableDispatcher(11, this));
    }
}
