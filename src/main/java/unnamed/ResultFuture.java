/*
 * BaseFuture subclass that adds no members of its own.
 */
package unnamed;

public final class ResultFuture extends BaseFuture {}
