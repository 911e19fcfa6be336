/*
 * Sends byte buffers on named channels and installs per-channel message handlers.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, Reply reply);

    void setMessageHandler(String channel, MessageHandler handler);
}
