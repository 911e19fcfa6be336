/*
 * Marker interface without members.
 */
package unnamed;

public interface KotlinMapMarker {}
