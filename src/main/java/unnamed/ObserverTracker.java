/*
 * Holds an observer count, an executor, a refresher and its own ComponentHolder owner.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObserverTracker {
    public int observerCount;
    /**
     * The flag starts false, and because it is atomic, only one caller can switch it to true with
     * compareAndSet.
     */
    public final AtomicBoolean refreshScheduled = new AtomicBoolean(false);
    public final ComponentHolder owner = new ComponentHolder();
    public final Executor coroutineContext;
    public final Refresher refresher;

    public ObserverTracker(Executor coroutineContext, Refresher refresher) {
        this.coroutineContext = coroutineContext;
        this.refresher = refresher;
    }
}
