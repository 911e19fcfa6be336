/*
 * Groups what a Flutter callback launch needs: the asset manager, the asset bundle path, the
 * callback information and a kind value, all fixed at construction.
 */
package unnamed;

import android.content.res.AssetManager;

import io.flutter.view.FlutterCallbackInformation;

public final class CallbackArgs {
    public final AssetManager assets;
    public final String bundlePath;
    public final FlutterCallbackInformation info;
    public final int kind;

    public CallbackArgs(AssetManager assets, String bundlePath, FlutterCallbackInformation info, int kind) {
        this.assets = assets;
        this.bundlePath = bundlePath;
        this.info = info;
        this.kind = kind;
    }
}
