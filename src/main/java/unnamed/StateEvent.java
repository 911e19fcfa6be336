/*
 * Empty marker interface for an event passed to StateDispatcher.dispatchEvent.
 */
package unnamed;

public interface StateEvent {}
