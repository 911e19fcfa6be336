/*
 * Holds a single public mutable flag, scheduled, and has no logic of its own.
 */
package unnamed;

public final class RefreshScheduler {
    public boolean scheduled;
}
