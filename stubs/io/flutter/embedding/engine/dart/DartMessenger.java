// Stand-in for the Dart side of the engine's messenger: a handler set for a channel gets what is
// sent on it; with none set, the reply is null, as Flutter does.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;

import unnamed.BinaryMessenger;
import unnamed.MessageHandler;
import unnamed.Reply;

public final class DartMessenger implements BinaryMessenger {
    public final HashMap<String, MessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, Reply reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply);
        } else if (reply != null) {
            reply.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
