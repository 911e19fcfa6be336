/*
 * Runs block while holding the database's monitor and returns its result; the two flags are
 * ignored.
 */
package unnamed;

import java.util.function.Function;

public final class QueryRunner {
    public static Object run(Object database, boolean readOnly, boolean inTransaction, Function block) {
        synchronized (database) {
            return block.apply(database);
        }
    }
}
