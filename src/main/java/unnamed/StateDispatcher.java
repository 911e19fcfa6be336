/*
 * Receiver for state changes and events, each delivered through its own method.
 */
package unnamed;

public interface StateDispatcher {
    void dispatchState(StateChange change);

    void dispatchEvent(StateEvent event);
}
