// Stand-in for the camera device: opening succeeds at once when the camera is free.
package unnamed;

public final class CameraHost {
    public OpenState state = OpenState.INITIALIZED;
    public boolean available = true;
    public SessionHandle session;

    /**
     * Opens at once when available and otherwise sets the state to PENDING_OPEN; fromReopen does
     * not change the outcome.
     */
    public void tryOpen(boolean fromReopen) {
        if (available) {
            forceOpen(fromReopen);
        } else {
            state = OpenState.PENDING_OPEN;
        }
    }

    public void forceOpen(boolean fromReopen) {
        state = OpenState.OPENED;
    }

    public void handleOpened() {
        // Each call replaces any earlier session handle with a new one.
        session = new SessionHandle(null);
    }
}
