/*
 * Holds a messaging object and a mutable enabled flag that isEnabled reads back.
 */
package unnamed;

public final class AutoInitController {
    public final Object messaging;
    public boolean enabled;

    public AutoInitController(Object messaging, boolean enabled) {
        this.messaging = messaging;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
