/*
 * Forwards set and setException to future, so future must be assigned before either call.
 * cancellation and tag are plain fields that these methods never read.
 */
package unnamed;

public final class ResultCompleter {
    public SettableResult cancellation;
    public CompleterFuture future;
    public Object tag;

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }
}
