/*
 * Installs a handler on a messenger channel that answers every incoming message with an encoded
 * error reply.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ChannelRegistrar implements MessageHandler {
    public final String channel;
    public final Object api;

    public ChannelRegistrar(String channel, Object api) {
        this.channel = channel;
        this.api = api;
    }

    public static void register(ChannelRegistrar registrar, BinaryMessenger messenger, Object api) {
        // A null api installs null, which clears the channel's handler; otherwise a new registrar
        // bound to api is installed.
        messenger.setMessageHandler(registrar.channel, api == null ? null : new ChannelRegistrar(registrar.channel, api));
    }

    // The api declares no calls, so every message is answered with an error.
    @Override
    public void onMessage(ByteBuffer message, Reply reply) {
        // The reply is a three-element list: the code, a message naming the api class and the
        // channel, and null details.
        reply.reply(((PayloadCodec) TaskFlutterApi.codec.getValue()).encode(Arrays.asList("unimplemented", api.getClass().getName() + " has no handler on " + channel, null)));
    }
}
