/*
 * Keys a listener by the auto-init controller it wraps.
 */
package unnamed;

public final class ListenerKey {
    public final AutoInitController autoInit;

    public ListenerKey(AutoInitController autoInit) {
        this.autoInit = autoInit;
    }
}
