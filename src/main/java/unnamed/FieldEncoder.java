/*
 * Encodes one value using a context object supplied by the caller.
 */
package unnamed;

public interface FieldEncoder {
    void accept(Object value, Object context);
}
