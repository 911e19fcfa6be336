/*
 * Holds a messenger and a channel suffix, which is empty by default, alongside one shared static
 * codec boxed in a ValueBox.
 */
package unnamed;

public final class TaskFlutterApi {
    public static final ValueBox codec = new ValueBox(new PayloadCodec());
    public final BinaryMessenger messenger;
    public String channelSuffix = "";

    public TaskFlutterApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
