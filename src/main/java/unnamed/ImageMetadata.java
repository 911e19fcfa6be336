/*
 * Marker for image metadata, declaring no members.
 */
package unnamed;

public interface ImageMetadata {}
