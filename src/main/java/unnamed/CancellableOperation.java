/*
 * Completes its future once: it is cancelled without interruption when flagged, and otherwise set
 * to null.
 */
package unnamed;

public final class CancellableOperation extends BaseFuture {
    public boolean cancelled;

    public void finish() {
        if (cancelled) {
            cancel(false);
        } else {
            set(null);
        }
    }
}
