/*
 * Wraps a messenger. Its codec box is static, so all bridges share one codec.
 */
package unnamed;

public final class HostApiBridge {
    public static final ValueBox codec = new ValueBox(new PayloadCodec());
    public final BinaryMessenger messenger;

    public HostApiBridge(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
