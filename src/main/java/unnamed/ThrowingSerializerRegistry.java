/*
 * Holds one shared encoder, INSTANCE, created first in the static initializer. ProtoField
 * annotations with tags 1 through 6, all in default integer encoding, are then built and passed to
 * Common.use in order. accept throws whatever Common.unexpected returns for the value.
 */
package unnamed;

/**
 * Instances of class ThrowingSerializerRegistry: encoder whose accept
 * method always throws.
 */

public final class
ThrowingSerializerRegistry
implements FieldEncoder {

  /**
   * Field INSTANCE. The unique instance.
   */

  public static final ThrowingSerializerRegistry INSTANCE;

  static {

    // Assigned before the annotation calls, so INSTANCE is already set while they run.
    INSTANCE = new ThrowingSerializerRegistry();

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

    Common.use(

      Common.annotation(

        ProtoField.class,

        new ProtoTag(

          4, IntEncoding.DEFAULT

        )

      )

    );

    Common.use(

      Common.annotation(

        ProtoField.class,

        new ProtoTag(

          5, IntEncoding.DEFAULT

        )

      )

    );

    Common.use(

      Common.annotation(

        ProtoField.class,

        new ProtoTag(

          6, IntEncoding.DEFAULT

        )

      )

    );

  }

  /**
   * Implementation of method accept.
   */

  @Override public final void
  accept(final Object value, final Object context) {

    // Only value goes to Common.unexpected; context plays no part in the thrown exception.
    throw Common.unexpected(

      value

    );

  }

}
