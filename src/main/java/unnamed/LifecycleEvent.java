/*
 * Maps events to target states: ON_PAUSE to STARTED and ON_STOP to CREATED.
 */
package unnamed;

public enum LifecycleEvent {
    ON_PAUSE("STARTED"),
    ON_STOP("CREATED");

    public final String targetState;

    LifecycleEvent(String targetState) {
        this.targetState = targetState;
    }
}
