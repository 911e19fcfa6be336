/*
 * Single-method interface reporting whether a task is still active.
 */
package unnamed;

public interface TaskHandle {
    boolean isActive();
}
