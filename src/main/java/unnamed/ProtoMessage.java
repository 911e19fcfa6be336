/*
 * Marker for messages, with no members.
 */
package unnamed;

public interface ProtoMessage {}
