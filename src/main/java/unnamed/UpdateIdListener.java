/*
 * Listener that completes its ResultCompleter with null once a capture result's sequence id
 * reaches updateId. It returns true at that point and false for earlier results.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class UpdateIdListener implements CaptureResultListener {
    public final long updateId;
    public final ResultCompleter completer;

    public UpdateIdListener(long updateId, ResultCompleter completer) {
        this.updateId = updateId;
        this.completer = completer;
    }

    // Each session update is submitted as a new sequence, numbered by its update id.
    @Override
    public boolean onResult(TotalCaptureResult result) {
        // For example, with updateId 5, sequence 4 is ignored while 5 or any later id completes,
        // so a skipped sequence still completes the wait.
        if (result.getSequenceId() < updateId) {
            return false;
        }
        completer.set(null);
        return true;
    }
}
