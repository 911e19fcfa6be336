/*
 * Frame listener that owns a GlRenderer and an executor backed by the given Handler. On each new
 * frame it updates the texture and renders that frame into every registered output surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;

public final class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler handler;
    public final TaskExecutor executor;
    public final GlRenderer renderer = new GlRenderer();
    /**
     * A LinkedHashMap keeps insertion order, so outputs are rendered in the order they were added.
     */
    public final LinkedHashMap<SurfaceOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputCount;

    public SurfaceProcessor(Handler handler) {
        this.handler = handler;
        this.executor = new TaskExecutor(handler);
        // Posted rather than called, so init runs on the handler's thread; on the main looper it
        // runs only once the looper idles, as the tests show.
        executor.execute(renderer::init);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Latches the newest frame into the texture first; with no outputs, the frame is consumed
        // and nothing is drawn.
        texture.updateTexImage();
        for (Surface surface : outputSurfaces.values()) {
            renderer.render(surface);
        }
    }
}
