// Stand-in for the Flutter engine's native side: records what the engine was told.
package io.flutter.embedding.engine;

import android.content.res.AssetManager;
import android.view.Surface;

public final class FlutterJNI {
    public Surface surface;
    public int width;
    public int height;
    public boolean fontManagerPrefetched;
    public String entrypoint;
    public String libraryPath;

    public void onSurfaceCreated(Surface surface) {
        this.surface = surface;
    }

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onSurfaceDestroyed() {
        this.surface = null;
    }

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }

    /**
     * Only records the entrypoint and library path, whereas Flutter's FlutterJNI starts that Dart
     * entrypoint.
     */
    public void runBundleAndSnapshotFromLibrary(String bundlePath, String entrypoint, String libraryPath, AssetManager assets) {
        this.entrypoint = entrypoint;
        this.libraryPath = libraryPath;
    }
}
