/*
 * WeakReference registered with a ReferenceQueue, so it reaches that queue once its referent is
 * collected or once enqueue is called.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class TrackedWeakReference extends WeakReference {
    public TrackedWeakReference(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
