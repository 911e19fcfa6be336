/*
 * Field annotation value that pairs a tag number with its integer encoding.
 */
package unnamed;

public final class ProtoTag implements ProtoField {
    public final int tag;
    public final IntEncoding encoding;

    public ProtoTag(int tag, IntEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
