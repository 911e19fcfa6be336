/*
 * Notified with the image wrapper that has just been closed.
 */
package unnamed;

public interface CloseListener {
    void onClose(ImageWrapper image);
}
