/*
 * Callable-style interface whose compute may throw any checked exception.
 */
package unnamed;

public interface ValueSource {
    Object compute() throws Exception;
}
