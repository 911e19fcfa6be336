/*
 * Holds a delegate that starts at the EMPTY sentinel, which is compared by identity, plus a
 * callback adapter.
 */
package unnamed;

public final class DeferredProvider {
    public static final Object EMPTY = new Object();
    public Object delegate = EMPTY;
    public CallbackAdapter handler;

    public DeferredProvider(CallbackAdapter handler) {
        this.handler = handler;
    }
}
