/*
 * Predicate over a value that also reports an integer code.
 */
package unnamed;

public interface StateMatcher {
    boolean matches(Object value);

    int code();
}
