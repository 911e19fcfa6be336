/*
 * Marker for extension descriptors, with no members.
 */
package unnamed;

public interface ProtoExtensionDescriptor {}
