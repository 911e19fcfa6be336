/*
 * Plane wrapper that holds a mutable target object.
 */
package unnamed;

public final class ProxyPlane {
    public Object target;
}
