/*
 * Serializable holder of a ChannelApi whose api field is transient, so Java serialization leaves
 * it out.
 */
package unnamed;

import java.io.Serializable;

public final class ScriptChannel implements Serializable {
    // Sent to Dart by value; the api stays on this side.
    public transient ChannelApi api;

    public ScriptChannel(ChannelApi api) {
        this.api = api;
    }
}
