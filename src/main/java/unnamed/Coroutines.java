/*
 * Runs block on the given executor and ignores scope, start and flags.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class Coroutines {
    public static void launch(Object scope, Executor context, Object start, Runnable block, int flags) {
        context.execute(block);
    }
}
