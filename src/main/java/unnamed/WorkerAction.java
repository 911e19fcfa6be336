/*
 * TimeoutCallback that, when the timeout fires, hands a new FailureResult to the worker class's
 * static e method with the fixed arguments shown.
 */
package unnamed;

import dev.fluttercommunity.workmanager.BackgroundWorker;

public final class WorkerAction implements TimeoutCallback {
    public final int kind;
    public final BackgroundWorker worker;

    public WorkerAction(int kind, BackgroundWorker worker) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public void onTimeout() {
        BackgroundWorker.e(worker, new FailureResult(), 0, 4);
    }
}
