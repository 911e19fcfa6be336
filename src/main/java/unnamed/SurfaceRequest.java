/*
 * Holds a requested size and, once provideSurface is called, the surface, its executor and the
 * SurfaceReleaser that later tears it down. Those three fields stay null until that call.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor executor;
    public SurfaceReleaser releaser;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, SurfaceReleaser releaser) {
        this.surface = surface;
        this.executor = executor;
        this.releaser = releaser;
    }
}
