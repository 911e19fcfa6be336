/*
 * A BaseFuture subclass that adds nothing.
 */
package unnamed;

public final class PendingResult extends BaseFuture {}
