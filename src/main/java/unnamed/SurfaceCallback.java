/*
 * Forwards Android surface lifecycle callbacks for a RenderSurfaceView to its Flutter renderer.
 * Creation and destruction always update the view's surfaceCreated flag. Each callback then stops
 * if no renderer is attached or the view is paused. Otherwise creation connects the surface, a
 * size change passes the new width and height to the renderer, and destruction calls the
 * renderer's j().
 */
package unnamed;

import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final RenderSurfaceView view;

    public SurfaceCallback(RenderSurfaceView view) {
        this.view = view;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        RenderSurfaceView surfaceView = this.view;
        io.flutter.embedding.engine.renderer.e renderer = surfaceView.renderer;
        // Size changes reach the renderer only when it is attached and the view is not paused.
        if (renderer == null || surfaceView.paused) {
            return;
        }
        if (renderer != null) {
            renderer.a.onSurfaceChanged(width, height);
        } else {
            Failures.failState("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        RenderSurfaceView surfaceView = this.view;
        // The flag is set before the guard, so the view records an existing surface even while
        // paused or without a renderer.
        surfaceView.surfaceCreated = true;
        if (surfaceView.renderer == null || surfaceView.paused) {
            return;
        }
        surfaceView.connectSurfaceToRenderer();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        RenderSurfaceView surfaceView = this.view;
        // Cleared before the guard, so the view never reports a surface that has been destroyed,
        // even while paused.
        surfaceView.surfaceCreated = false;
        io.flutter.embedding.engine.renderer.e renderer = surfaceView.renderer;
        if (renderer == null || surfaceView.paused) {
            return;
        }
        if (renderer != null) {
            renderer.j();
        } else {
            Failures.failState("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
        }
    }
}
