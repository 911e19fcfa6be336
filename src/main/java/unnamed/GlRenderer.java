// Stand-in for the OpenGL renderer (no GL here): checks its state and thread, and holds the
// output surfaces it would draw to.
package unnamed;

import android.view.Surface;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlRenderer {
    public static final Object NO_OUTPUT = new Object();
    /**
     * TEXTURES is shared by all renderers, so successive init calls across instances get ids 1, 2,
     * 3 and so on.
     */
    public static final AtomicInteger TEXTURES = new AtomicInteger();
    public final HashMap surfaces = new HashMap();
    public boolean initialized;
    public Thread glThread;
    public int textureId;
    public int framesRendered;

    public void init() {
        checkInitialized(false);
        // The calling thread becomes the GL thread that checkThread later compares against.
        glThread = Thread.currentThread();
        textureId = TEXTURES.incrementAndGet();
        initialized = true;
    }

    public void checkInitialized(boolean expected) {
        // The message describes the mismatch: not yet initialized when true was expected, already
        // initialized otherwise.
        StateChecks.checkState(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized", initialized == expected);
    }

    public void checkThread() {
        StateChecks.checkState("Method call must be called on the GL thread.", Thread.currentThread() == glThread);
    }

    public void render(Surface surface) {
        checkInitialized(true);
        // The initialization check runs first because glThread stays unset until init.
        checkThread();
        if (surfaces.containsKey(surface)) {
            // Only surfaces registered in the surfaces map count as rendered frames, and others
            // are ignored.
            framesRendered++;
        }
    }
}
