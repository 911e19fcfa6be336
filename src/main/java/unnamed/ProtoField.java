/*
 * Marker for field annotation values such as ProtoTag.
 */
package unnamed;

public interface ProtoField {}
