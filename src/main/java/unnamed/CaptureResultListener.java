/*
 * Receives each total capture result and returns a boolean verdict.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultListener {
    boolean onResult(TotalCaptureResult result);
}
