/*
 * Task interface whose perform call runs the deferred work.
 */
package unnamed;

public interface DeferredTask {
    void perform();
}
