/*
 * Turns a decoded channel reply into a single result and always passes it to the callback, even
 * when that result is an error or null.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public class ReplyAdapter implements Reply {
    public final int kind;
    public final Function callback;
    public final String channelName;

    public ReplyAdapter(int kind, Function callback, String channelName) {
        this.kind = kind;
        this.callback = callback;
        this.channelName = channelName;
    }

    // One element is the value, three are an error, and null means nobody answered on the channel.
    @Override
    public final void reply(Object reply) {
        Object result;
        if (!(reply instanceof List)) {
            // A null reply or any other non-list value becomes this connection error, which names
            // channelName.
            result = new ChannelError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
        } else {
            List list = (List) reply;
            // For example, ["e","m",null] yields ChannelError("e","m",null), ["ok"] yields "ok",
            // and [] yields null.
            result = list.size() > 1 ? new ChannelError((String) list.get(0), (String) list.get(1), list.get(2)) : list.isEmpty() ? null : list.get(0);
        }
        callback.apply(result);
    }
}
