/*
 * A ReplyAdapter bound to the fixed removeStrongReference channel name, which appears in its
 * connection-error message.
 */
package unnamed;

public final class ReplyHandler extends ReplyAdapter {
    public ReplyHandler(int kind, IdCallback callback) {
        super(kind, callback, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference");
    }
}
