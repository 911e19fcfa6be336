/*
 * Single-method callback that is invoked when a timeout elapses.
 */
package unnamed;

public interface TimeoutCallback {
    void onTimeout();
}
