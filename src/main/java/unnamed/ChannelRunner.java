/*
 * Sends messages on one named channel, encoding them with its codec and decoding the reply with
 * the same codec before passing it on.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ChannelRunner {
    public Object handler;
    public Object callback;
    public Object pending;
    public Object task;
    public BinaryMessenger messenger;
    public String name;
    public PayloadCodec codec;
    public Object taskQueue;

    public ChannelRunner() {}

    public ChannelRunner(BinaryMessenger messenger, String name, PayloadCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void send(Object message, Reply reply) {
        // A null message encodes to null, and a null reply buffer decodes to null, which the
        // caller then receives.
        messenger.send(name, codec.encode(message), bytes -> reply.reply(codec.decode((ByteBuffer) bytes)));
    }
}
