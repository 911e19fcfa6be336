// Stand-in for Flutter's FlutterRenderer: starts and stops rendering to a Surface on the engine.
package io.flutter.embedding.engine.renderer;

import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;

public final class e {
    public final FlutterJNI a;

    public e(FlutterJNI a) {
        this.a = a;
    }

    public void startRenderingToSurface(Surface surface) {
        a.onSurfaceCreated(surface);
    }

    public void j() {
        a.onSurfaceDestroyed();
    }
}
