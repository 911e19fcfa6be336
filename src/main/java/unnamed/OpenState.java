/*
 * Camera open states: INITIALIZED, PENDING_OPEN, OPENED and REOPENING.
 */
package unnamed;

public enum OpenState {
    INITIALIZED,
    PENDING_OPEN,
    OPENED,
    REOPENING
}
