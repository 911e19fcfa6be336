/*
 * Carries an owner and a mutable cancelled flag, with no behaviour of its own.
 */
package unnamed;

public final class ReopenTask {
    public boolean cancelled;
    public final Object owner;

    public ReopenTask(Object owner) {
        this.owner = owner;
    }
}
