/*
 * check throws NullPointerException when given null and otherwise does nothing.
 */
package unnamed;

import java.util.Objects;

public final class MapChecks {
    public static void check(Object obj) {
        Objects.requireNonNull(obj);
    }
}
