/*
 * Marker interface for entry lists, with no members.
 */
package unnamed;

public interface EntryList {}
