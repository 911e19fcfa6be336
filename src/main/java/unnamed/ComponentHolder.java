/*
 * Holds entries, instances and a messenger. codec returns the codec shared through HostApiBridge,
 * and getScope returns this same object.
 */
package unnamed;

public final class ComponentHolder {
    public Object entries;
    public Object instances;
    public Object messenger;

    public PayloadCodec codec() {
        return (PayloadCodec) HostApiBridge.codec.getValue();
    }

    public ComponentHolder getScope() {
        return this;
    }
}
