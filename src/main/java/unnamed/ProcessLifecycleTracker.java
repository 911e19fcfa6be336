/*
 * Keeps resumed and started counts, pause and stop flags, and an event registry that starts in
 * RESUMED.
 */
package unnamed;

public final class ProcessLifecycleTracker {
    public final EventRegistry registry = new EventRegistry();
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent;
    public boolean stopSent;
}
