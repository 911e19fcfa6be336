/*
 * Future that finish completes with the given value.
 */
package unnamed;

public final class CompletionHandle extends BaseFuture {
    public void finish(Object value) {
        set(value);
    }
}
