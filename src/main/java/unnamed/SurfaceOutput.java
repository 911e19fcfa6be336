/*
 * Wraps an output Surface with a lock-guarded close request. With no close executor set yet,
 * requestClose only records closeRequested; otherwise it runs closeAction on that executor.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class SurfaceOutput {
    public final Object lock = new Object();
    public final Surface surface;
    public Executor closeExecutor;
    public Runnable closeAction;
    public boolean closeRequested;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    public void requestClose() {
        Executor executor;
        // The executor is read under the lock but used after the lock is released, so closeAction
        // is never run while this call holds lock.
        synchronized (lock) {
            executor = closeExecutor;
            if (executor == null) {
                closeRequested = true;
                return;
            }
        }
        executor.execute(closeAction);
    }
}
