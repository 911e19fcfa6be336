/*
 * Limits how many times one camera may be reopened.
 */
package unnamed;

public final class CameraStateListener {
    public final CameraHost camera;
    public final int reopenLimit;
    public int reopenAttempts;

    public CameraStateListener(CameraHost camera, int reopenLimit) {
        this.camera = camera;
        this.reopenLimit = reopenLimit;
    }

    public boolean canReopen() {
        // This is a post-increment, so with a limit of 2 the calls return true, true, then false,
        // and the counter keeps growing.
        return reopenAttempts++ < reopenLimit;
    }
}
