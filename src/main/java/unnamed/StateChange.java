/*
 * Empty marker interface for a change passed to StateDispatcher.dispatchState.
 */
package unnamed;

public interface StateChange {}
