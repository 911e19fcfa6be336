/*
 * SurfaceView that registers a SurfaceCallback on its holder when constructed and can pass the
 * holder's current surface to the renderer. paused and surfaceCreated are public flags with no
 * logic in this class.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.e;

public final class RenderSurfaceView extends SurfaceView {
    public e renderer;
    public boolean paused;
    public boolean surfaceCreated;

    public RenderSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceCallback(this));
    }

    public void connectSurfaceToRenderer() {
        // Throws NullPointerException if renderer has not been assigned yet.
        renderer.startRenderingToSurface(getHolder().getSurface());
    }
}
