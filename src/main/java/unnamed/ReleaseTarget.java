/*
 * Immutable holder of one resource object, set once by the constructor.
 */
package unnamed;

public final class ReleaseTarget {
    public final Object resource;

    public ReleaseTarget(Object resource) {
        this.resource = resource;
    }
}
