/*
 * Sizes hash maps for an expected entry count, so 6 gives 9 and 2 gives 3.
 */
package unnamed;

public final class Capacities {
    public static int mapCapacity(int n) {
        // Room for n entries under the default 0.75 load factor.
        return n < 3 ? n + 1 : (int) (n / 0.75f + 1.0f);
    }
}
