/*
 * Tracks instances through weak and strong maps plus a reference queue. It schedules its release
 * task on the main looper after the release interval.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ReferenceTracker implements InstanceRegistry {
    public boolean stopped;
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public Map referenceIds = new HashMap();
    public final HashMap weakInstances = new HashMap();
    public final HashMap strongInstances = new HashMap();
    public final ValueHolder finalizationListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RunnableDispatcher releaseTask = new RunnableDispatcher(0, this);
    public final long releaseInterval;

    public ReferenceTracker(ValueHolder finalizationListener, long releaseInterval) {
        this.finalizationListener = finalizationListener;
        this.releaseInterval = releaseInterval;
        // The task is posted from the constructor, so its first run happens releaseInterval
        // milliseconds after construction, on the main thread.
        handler.postDelayed(releaseTask, releaseInterval);
    }

    @Override
    public boolean contains(Object instance) {
        // This is a linear scan by identity over the weak references. A cleared reference returns
        // null, so contains(null) is true whenever any reference has been cleared.
        for (Object reference : weakInstances.values()) {
            if (((WeakReference) reference).get() == instance) {
                return true;
            }
        }
        return false;
    }
}
