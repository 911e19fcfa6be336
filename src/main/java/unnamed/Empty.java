/*
 * A single shared instance with no state.
 */
package unnamed;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
