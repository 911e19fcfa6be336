/*
 * Binds an Android context either to a callback handler, with kind fixed at 0, or to a kind with
 * no handler.
 */
package unnamed;

import android.content.Context;

public final class ContextHelper {
    public final Context context;
    public final CallbackHandler handler;
    public final int kind;

    public ContextHelper(Context context, CallbackHandler handler) {
        this.context = context;
        this.handler = handler;
        this.kind = 0;
    }

    public ContextHelper(Context context, int kind) {
        this.context = context;
        // The handler is null on this path, so callers must check it before use.
        this.handler = null;
        this.kind = kind;
    }
}
