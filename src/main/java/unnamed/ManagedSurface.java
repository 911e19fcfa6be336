/*
 * Keeps surface bookkeeping: a lock, a termination future, a closed flag and a use count. The
 * counters are static and shared by all surfaces.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public final class ManagedSurface {
    public static final AtomicInteger SURFACE_COUNT = new AtomicInteger();
    public static final AtomicInteger USED_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    public final BaseFuture terminationFuture = new BaseFuture();
    public boolean closed;
    public int useCount;

    public void logCounts(int count, String message, int used) {
        // For example, (2, "use", 1) logs "use[total_surfaces=2, used_surfaces=1](" followed by
        // this object's string and "}".
        Log.d("DeferrableSurface", message + "[total_surfaces=" + count + ", used_surfaces=" + used + "](" + this + "}");
    }
}
