/*
 * Throws NullPointerException or IllegalStateException carrying the given message, so neither
 * method returns normally.
 */
package unnamed;

public final class Failures {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
