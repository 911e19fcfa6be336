/*
 * State holder whose notify methods set state to CLOSED or READY and then forward the same session
 * to an optional parent handle, so a chain of handles changes together. state starts as OPENED.
 */
package unnamed;

public final class SessionHandle {
    public final SessionHandle stateCallback;
    public String state = "OPENED";

    public SessionHandle(SessionHandle stateCallback) {
        this.stateCallback = stateCallback;
    }

    public void notifyClosed(SessionHandle session) {
        state = "CLOSED";
        // A null stateCallback ends the chain.
        if (stateCallback != null) {
            stateCallback.notifyClosed(session);
        }
    }

    public void notifyReady(SessionHandle session) {
        state = "READY";
        if (stateCallback != null) {
            stateCallback.notifyReady(session);
        }
    }
}
