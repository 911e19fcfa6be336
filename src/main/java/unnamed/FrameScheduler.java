/*
 * Hands queued items to a consumer by running them on an executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FrameScheduler {
    public final Object lock = new Object();
    public final Executor executor;
    public final ItemConsumer consumer;
    public Object pendingTask;
    public QueuedItem queued;

    public FrameScheduler(Executor executor, ItemConsumer consumer) {
        this.executor = executor;
        this.consumer = consumer;
    }

    public void dispatch(QueuedItem item) {
        // Each call submits one new DispatchRunnable of kind 0 to the executor and does not take
        // the lock.
        executor.execute(new DispatchRunnable(0, item, consumer));
    }
}
