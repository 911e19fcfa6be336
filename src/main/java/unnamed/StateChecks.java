/*
 * Throws IllegalStateException with the given message whenever ok is false.
 */
package unnamed;

public final class StateChecks {
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
