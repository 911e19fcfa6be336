/*
 * Mutable value with an invalidated flag; clear drops the value and leaves invalidated as it is.
 */
package unnamed;

public final class TrackedEntry {
    public Object value;
    public boolean invalidated;

    public void clear() {
        value = null;
    }
}
