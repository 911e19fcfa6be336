/*
 * Immutable record of an action, its owning ValueBox and an id. key returns the id unchanged, so
 * runs with equal ids share a key.
 */
package unnamed;

public final class TaskRun {
    public final Runnable action;
    public final ValueBox owner;
    public final Object id;

    public TaskRun(Runnable action, ValueBox owner, Object id) {
        this.action = action;
        this.owner = owner;
        this.id = id;
    }

    public Object key() {
        return id;
    }
}
