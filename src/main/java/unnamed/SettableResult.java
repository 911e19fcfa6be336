/*
 * BaseFuture subclass that adds no members of its own.
 */
package unnamed;

public final class SettableResult extends BaseFuture {}
