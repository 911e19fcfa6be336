/*
 * Runnable that detaches one output: it removes the output's surface from the processor and, if
 * one was mapped, from the renderer's surfaces.
 */
package unnamed;

import android.view.Surface;

public final class PairedAction implements Runnable {
    public final int kind;
    public final SurfaceProcessor processor;
    public final SurfaceOutput output;

    public PairedAction(int kind, SurfaceProcessor processor, SurfaceOutput output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        Surface surface = processor.outputSurfaces.remove(output);
        // Null means the output was never mapped or was already removed, so nothing more happens.
        if (surface != null) {
            processor.renderer.surfaces.remove(surface);
        }
    }
}
