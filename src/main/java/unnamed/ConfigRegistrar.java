/*
 * Singleton value encoder whose class initializer builds nine ProtoField annotations, tagged 1
 * through 9 with the default integer encoding, and hands each to Common.use. Its encode method
 * accepts no value at all.
 */
package unnamed;

public final class ConfigRegistrar implements ValueEncoder {
    /**
     * Static initializers run in textual order, so this instance is constructed before the static
     * block below registers the nine annotations.
     */
    public static final ConfigRegistrar INSTANCE = new ConfigRegistrar();

    static {
        Common.use(Common.annotation(ProtoField.class, new ProtoTag(1, IntEncoding.DEFAULT)));
        Common.use(Common.annotation(ProtoField.class, new ProtoTag(2, IntEncoding.DEFAULT)));
        Common.use(Common.annotation(ProtoField.class, new ProtoTag(3, IntEncoding.DEFAULT)));
        Common.use(Common.annotation(ProtoField.class, new ProtoTag(4, IntEncoding.DEFAULT)));
        Common.use(Common.annotation(ProtoField.class, new ProtoTag(5, IntEncoding.DEFAULT)));
        Common.use(Common.annotation(ProtoField.class, new ProtoTag(6, IntEncoding.DEFAULT)));
        Common.use(Common.annotation(ProtoField.class, new ProtoTag(7, IntEncoding.DEFAULT)));
        Common.use(Common.annotation(ProtoField.class, new ProtoTag(8, IntEncoding.DEFAULT)));
        Common.use(Common.annotation(ProtoField.class, new ProtoTag(9, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call fails with the unsupported error for value, and this encoder never writes
        // anything.
        throw Common.unexpected(value);
    }
}
