/*
 * Marker for default message instances, with no members.
 */
package unnamed;

public interface ProtoDefaultInstance {}
