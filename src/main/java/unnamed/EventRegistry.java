/*
 * Starts in RESUMED and moves to the target state of each handled event.
 */
package unnamed;

public final class EventRegistry {
    public String state = "RESUMED";

    public void handleEvent(LifecycleEvent event) {
        state = event.targetState;
    }
}
