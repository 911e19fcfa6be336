/*
 * Writes an error-level entry to the Android log.
 */
package unnamed;

import android.util.Log;

public final class Logs {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
