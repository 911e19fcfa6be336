/*
 * Immutable holder of a single value, set once by its constructor.
 */
package unnamed;

public final class StateSnapshot {
    public final Object value;

    public StateSnapshot(Object value) {
        this.value = value;
    }
}
