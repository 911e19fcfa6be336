/*
 * BaseFuture whose public setResult completes the future through the inherited set.
 */
package unnamed;

public final class TaskSource extends BaseFuture {
    public void setResult(Object value) {
        set(value);
    }
}
