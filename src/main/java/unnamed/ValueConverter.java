/*
 * Two-way conversion where decode takes a context and a value, and encode takes only the value.
 */
package unnamed;

public interface ValueConverter {
    Object decode(ConversionContext context, Object obj);

    Object encode(Object obj);
}
