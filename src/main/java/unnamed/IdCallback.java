/*
 * Result callback for one identifier: it logs an error naming the id when the result is a
 * ChannelError and always returns null.
 */
package unnamed;

import java.util.function.Function;

public final class IdCallback implements Function {
    public final long id;
    public final int kind;

    public IdCallback(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (result instanceof ChannelError) {
            Logs.error("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + id);
        }
        return null;
    }
}
