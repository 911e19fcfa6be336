/*
 * Single-method interface for a task that runs through perform.
 */
package unnamed;

public interface ScheduledTask {
    void perform();
}
