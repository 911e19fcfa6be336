/*
 * A field encoder whose accept always throws the exception that Common.unexpected builds for the
 * value. Its static block creates the single INSTANCE, then builds ProtoField annotations with
 * tags 1 to 3 in default integer encoding and passes each to Common.use.
 */
package unnamed;

public final class
ThrowingCodec
implements FieldEncoder {

  public final static ThrowingCodec INSTANCE;

  static {

    INSTANCE = new ThrowingCodec();

    Common.use(

      Common.annotation(

        ProtoField.class,

        new ProtoTag(

          1, IntEncoding.DEFAULT
        )

      )

    );

    Common.use(

      Common.annotation(

        ProtoField.class,

        new ProtoTag(

          2, IntEncoding.DEFAULT
        )

      )

    );

    Common.use(

      Common.annotation(

        ProtoField.class,

        new ProtoTag(

          3, IntEncoding.DEFAULT
        )

      )

    );

  }

  @Override public final void
  accept(final Object value, final Object context) {

    throw Common.unexpected(value);

  }

}
