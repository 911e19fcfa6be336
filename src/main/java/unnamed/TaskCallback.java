/*
 * Function that receives a channel result for a worker. A ChannelError is replaced by a new
 * FailureResult, and any other result is passed on unchanged. Either way the value goes to the
 * worker class's static e method with the fixed arguments shown, and apply returns null.
 */
package unnamed;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.function.Function;

public final class TaskCallback implements Function {
    public final int kind;
    public final BackgroundWorker worker;

    public TaskCallback(int kind, BackgroundWorker worker) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public Object apply(Object result) {
        BackgroundWorker.e(worker, result instanceof ChannelError ? new FailureResult() : result, 0, 4);
        return null;
    }
}
