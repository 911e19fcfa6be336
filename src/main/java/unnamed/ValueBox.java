/*
 * Mutable box around one value that also works as a BinaryMessenger by forwarding send and
 * setMessageHandler to that value.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ValueBox implements BinaryMessenger {
    public Object value;

    public ValueBox(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * If value is not a BinaryMessenger, both forwarding methods throw ClassCastException; if it
     * is null, they throw NullPointerException.
     */
    @Override
    public void send(String channel, ByteBuffer message, Reply reply) {
        ((BinaryMessenger) value).send(channel, message, reply);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        ((BinaryMessenger) value).setMessageHandler(channel, handler);
    }
}
