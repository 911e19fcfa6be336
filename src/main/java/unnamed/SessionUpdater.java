/*
 * Hands out increasing update ids and adds capture-result listeners to the hub's listener set.
 */
package unnamed;

import java.util.HashSet;

public final class SessionUpdater {
    public final CaptureResultHub hub;
    public long lastUpdateId;

    public SessionUpdater(CaptureResultHub hub) {
        this.hub = hub;
    }

    public synchronized long nextUpdateId() {
        // Synchronized so that concurrent callers never receive the same id; the first call
        // returns 1.
        return ++lastUpdateId;
    }

    public void addListener(CaptureResultListener listener) {
        ((HashSet) hub.listeners).add(listener);
    }
}
