/*
 * raise always throws an IllegalArgumentException with no message.
 */
package unnamed;

public final class Faults {
    public static void raise() {
        throw new IllegalArgumentException();
    }
}
