/*
 * Task with a start runnable and a work runnable, plus slots for the current run and the waiting
 * run.
 */
package unnamed;

public final class QueuedTask {
    public TaskRun current;
    public TaskRun waiting;
    public final Runnable onStart;
    public final Runnable runnable;

    public QueuedTask(Runnable onStart, Runnable runnable) {
        this.onStart = onStart;
        this.runnable = runnable;
    }
}
