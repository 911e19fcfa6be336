/*
 * Builds a ReplyAdapter from a kind and a callback, always with one fixed channel name.
 */
package unnamed;

import java.util.function.Function;

public final class CallbackAdapter extends ReplyAdapter {
    public CallbackAdapter(int kind, Function callback) {
        super(kind, callback, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage");
    }
}
