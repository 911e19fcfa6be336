/*
 * Future tied to a ResultCompleter. fail completes it exceptionally and has no effect once the
 * future is done.
 */
package unnamed;

public final class CompleterFuture extends BaseFuture {
    public final ResultCompleter completer;

    public CompleterFuture(ResultCompleter completer) {
        this.completer = completer;
    }

    public void fail(Throwable throwable) {
        setException(throwable);
    }
}
