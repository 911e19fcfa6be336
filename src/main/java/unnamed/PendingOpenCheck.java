/*
 * Holds the camera host whose pending open is checked.
 */
package unnamed;

public final class PendingOpenCheck {
    public final CameraHost camera;

    public PendingOpenCheck(CameraHost camera) {
        this.camera = camera;
    }
}
