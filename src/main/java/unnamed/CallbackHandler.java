/*
 * Pairs an int kind with a target object, and both fields are final.
 */
package unnamed;

public final class CallbackHandler {
    public final int kind;
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
