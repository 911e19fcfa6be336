/*
 * Task that holds only a reference to its owner.
 */
package unnamed;

public final class PrefetchTask {
    public final Object owner;

    public PrefetchTask(Object owner) {
        this.owner = owner;
    }
}
