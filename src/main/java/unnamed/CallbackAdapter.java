package unnamed;

public final class CallbackAdapter extends ReplyAdapter {
    public CallbackAdapter(int kind, IndexedCallback callback) {
        super(kind, callback, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage");
    }
}
