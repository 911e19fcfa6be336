package unnamed;

public final class ConfigRegistrar implements ValueEncoder {
    /**
     * Shared instance; the encoder holds no state.
     */
    public static final ConfigRegistrar INSTANCE = new ConfigRegistrar();

    static {
        // Field tags 1 through 9 are described with default encoding when the class loads.
        EncoderSupport.build(EncoderSupport.describe(ProtoFieldAnnotation.class, new ProtoFieldTag(1, TagEncoding.DEFAULT)));
        EncoderSupport.build(EncoderSupport.describe(ProtoFieldAnnotation.class, new ProtoFieldTag(2, TagEncoding.DEFAULT)));
        EncoderSupport.build(EncoderSupport.describe(ProtoFieldAnnotation.class, new ProtoFieldTag(3, TagEncoding.DEFAULT)));
        EncoderSupport.build(EncoderSupport.describe(ProtoFieldAnnotation.class, new ProtoFieldTag(4, TagEncoding.DEFAULT)));
        EncoderSupport.build(EncoderSupport.describe(ProtoFieldAnnotation.class, new ProtoFieldTag(5, TagEncoding.DEFAULT)));
        EncoderSupport.build(EncoderSupport.describe(ProtoFieldAnnotation.class, new ProtoFieldTag(6, TagEncoding.DEFAULT)));
        EncoderSupport.build(EncoderSupport.describe(ProtoFieldAnnotation.class, new ProtoFieldTag(7, TagEncoding.DEFAULT)));
        EncoderSupport.build(EncoderSupport.describe(ProtoFieldAnnotation.class, new ProtoFieldTag(8, TagEncoding.DEFAULT)));
        EncoderSupport.build(EncoderSupport.describe(ProtoFieldAnnotation.class, new ProtoFieldTag(9, TagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Every call fails with the unsupported error for obj, and this encoder never writes
        // anything.
        throw EncoderSupport.unsupported(obj);
    }
}
