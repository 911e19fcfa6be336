/*
 * Pairs two flags, and CameraController counts a use case only when both are true.
 */
package unnamed;

public final class AttachInfo {
    public boolean active;
    public boolean attached;

    public AttachInfo(boolean active, boolean attached) {
        this.active = active;
        this.attached = attached;
    }
}
