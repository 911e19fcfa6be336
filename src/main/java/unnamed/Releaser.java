/*
 * Casts the resource to Releasable and releases it; any other type throws ClassCastException.
 */
package unnamed;

public final class Releaser {
    public static void release(Object resource) {
        ((Releasable) resource).release();
    }
}
