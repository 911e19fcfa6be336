/*
 * Tears down one input by detaching the frame listener, running DispatchRunnable(8) on the surface
 * and texture, and decrementing the processor's inputCount. The tests show that this invalidates
 * the surface and releases the texture.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements Runnable {
    public final SurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(SurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void run() {
        // The listener is cleared first, so no frame callback reaches the processor during or
        // after the release.
        texture.setOnFrameAvailableListener(null);
        new DispatchRunnable(8, surface, texture).run();
        processor.inputCount--;
    }
}
