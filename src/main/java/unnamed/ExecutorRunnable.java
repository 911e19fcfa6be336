/*
 * Binds a dispatcher to a fixed index so the pair can be handed out as a Runnable; running it
 * calls dispatch with that index.
 */
package unnamed;

public final class ExecutorRunnable implements Runnable {
    public final TaskDispatcher dispatcher;
    public final int index;

    public ExecutorRunnable(final TaskDispatcher dispatcher, final int index) {
        this.index = index;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        this.dispatcher.dispatch(this.index);
    }
}
