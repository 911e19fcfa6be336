/*
 * Single-method task whose perform call is supplied by implementers.
 */
package unnamed;

public interface CallbackTask {
    void perform();
}
