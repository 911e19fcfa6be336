/*
 * Copies the outcome of one future into a ResultCompleter and can pass cancellation back the other
 * way.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    public static void propagate(boolean cancel, ListenableFuture input, ResultCompleter completer, Executor executor) {
        input.addListener(() -> {
            try {
                // getDone does not block here because the listener runs only after input has
                // completed.
                completer.set(Futures.getDone(input));
            } catch (ExecutionException e) {
                // The failure is unwrapped so the completer sees the original cause.
                completer.setException(e.getCause());
            } catch (CancellationException e) {
                // Cancellation of input cancels the completer's future without interruption.
                completer.future.cancel(false);
            }
        }, executor);
        if (cancel) {
            completer.future.addListener(() -> {
                // When the cancel flag is set, cancelling the completer's future cancels input
                // with interruption.
                if (completer.future.isCancelled()) {
                    input.cancel(true);
                }
            }, DirectExecutor.INSTANCE);
        }
    }
}
