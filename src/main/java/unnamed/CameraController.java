/*
 * Tracks the use cases attached to a camera. AttachState maps ids to AttachInfo in insertion
 * order, and updateCaptureSession rebuilds sessionUseCases from that map.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CameraController {
    public ComponentHolder repeatingSession;
    public final AttachState attachState = new AttachState();
    public final ArrayList<String> sessionUseCases = new ArrayList<>();

    public static String sessionId(ComponentHolder session) {
        // The id is the prefix followed by the session's hash code, so a hash of 12345 gives
        // "MeteringRepeating12345".
        return "MeteringRepeating" + session.hashCode();
    }

    public void log(String message, Throwable throwable) {
        Log.d("Camera2CameraImpl", message, throwable);
    }

    public void updateCaptureSession() {
        // The list is cleared first so it mirrors the current map instead of accumulating earlier
        // results.
        sessionUseCases.clear();
        for (Map.Entry<String, AttachInfo> entry : ((LinkedHashMap<String, AttachInfo>) attachState.attachments).entrySet()) {
            // Only entries that are both active and attached are kept, in the map's insertion
            // order.
            if (entry.getValue().active && entry.getValue().attached) {
                sessionUseCases.add(entry.getKey());
            }
        }
    }

    public static final class AttachState {
        public final Object attachments = new LinkedHashMap<String, AttachInfo>();

        public boolean isAttached(String id) {
            AttachInfo info = ((LinkedHashMap<String, AttachInfo>) attachments).get(id);
            // An unknown id gives false instead of an exception.
            return info != null && info.attached;
        }
    }
}
