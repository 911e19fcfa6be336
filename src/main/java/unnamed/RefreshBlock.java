/*
 * Asks the tracker's refresher to refresh, then clears the tracker's refreshScheduled flag in a
 * finally block, so the flag is cleared even when refresh throws.
 */
package unnamed;

public final class RefreshBlock implements Runnable {
    public final ObserverTracker tracker;
    public final Object continuation;
    public final int kind;

    public RefreshBlock(ObserverTracker tracker, Object continuation, int kind) {
        this.tracker = tracker;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            tracker.refresher.refresh();
        } finally {
            tracker.refreshScheduled.set(false);
        }
    }
}
