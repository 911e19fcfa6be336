/*
 * Runs each task at once on the caller's thread, so execute returns only after the task finishes.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    private static final EntryList $ENTRIES = new ArrayEntryList(values());

    @Override
    public final void execute(final Runnable runnable) {
        // Throws NullPointerException for a null task before anything runs.
        runnable.getClass();
        runnable.run();
    }

    @Override
    public final String toString() {
        return "DirectExecutor";
    }
}
