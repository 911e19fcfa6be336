/*
 * Robolectric tests that run RunnableDispatcher and DispatchRunnable jobs by kind number against
 * camera, session, capture-result and surface objects, then check the state those jobs leave
 * behind. Tex shadows SurfaceTexture's native calls so tests can read the texture name and buffer
 * size it received and see whether it was released. Surface tests build a SurfaceProcessor on the
 * main looper and call idle to run the work it posted there.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.OpenState.*;

import android.graphics.SurfaceTexture;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import java.lang.ref.WeakReference;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraJobsTest.Tex.class)
public class CameraJobsTest {
    // Records what SurfaceTexture's native side is given.
    @Implements(SurfaceTexture.class)
    public static class Tex {
        /**
         * Filled in by the shadowed native methods; gone becomes true on release.
         */
        int name, w, h;
        boolean gone;
        /**
         * n is the texture name the SurfaceTexture constructor was given.
         */
        @Implementation protected void nativeInit(boolean d, int n, boolean s, WeakReference<SurfaceTexture> r) { name = n; }
        @Implementation protected void nativeSetDefaultBufferSize(int w, int h) { this.w = w; this.h = h; }
        @Implementation protected void nativeRelease() { gone = true; }
    }

    /**
     * Both helpers run a dispatcher synchronously on the test thread, so its effects can be
     * asserted immediately.
     */
    static void rd(int k, Object t) { new RunnableDispatcher(k, t).run(); }
    static void dr(int k, Object t, Object a) { new DispatchRunnable(k, t, a).run(); }
    /**
     * Runs everything queued on the main looper, including the renderer init that SurfaceProcessor
     * posts there.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    /**
     * Returns the message of the i-th log entry under the DeferrableSurface tag.
     */
    static String log(int i) { return ShadowLog.getLogsForTag("DeferrableSurface").get(i).msg; }
    /**
     * Each output wraps a fresh Surface over texture name 0.
     */
    static SurfaceOutput out() { return new SurfaceOutput(new Surface(new SurfaceTexture(0))); }
    static SurfaceProcessor proc() { return new SurfaceProcessor(new Handler(Looper.getMainLooper())); }

    @Test
    public void reopen() {
        var c = new CameraHost();
        c.available = false;
        c.state = REOPENING;
        var t = new ReopenTask(new CameraStateListener(c, 1));
        rd(5, t);
        assertEquals(OPENED, c.state);
        c.state = REOPENING;
        rd(5, t);
        assertEquals(PENDING_OPEN, c.state);
        // A third run, starting from PENDING_OPEN, throws.
        assertThrows(IllegalStateException.class, () -> rd(5, t));
        c.state = REOPENING;
        // Once the task is cancelled, the job leaves REOPENING unchanged.
        t.cancelled = true;
        rd(5, t);
        assertEquals(REOPENING, c.state);
    }

    @Test
    public void retryAndOpenedFollowState() {
        var c = new CameraHost();
        rd(7, new PendingOpenCheck(c));
        rd(8, new ValueHolder(c));
        assertEquals(INITIALIZED, c.state);
        assertNull(c.session);
        c.state = PENDING_OPEN;
        rd(7, new PendingOpenCheck(c));
        assertEquals(OPENED, c.state);
        rd(8, new ValueHolder(c));
        assertNotNull(c.session);
    }

    @Test
    public void sessionsClosedOrReady() {
        SessionHandle a = new SessionHandle(null), b = new SessionHandle(null);
        rd(9, new LinkedHashSet<>(List.of(a, b)));
        assertEquals(List.of("CLOSED", "CLOSED"), List.of(a.state, b.state));
        rd(99, a);
        assertEquals("READY", a.state);
    }

    @Test
    public void stateAndEvent() {
        var got = new ArrayList<>();
        StateDispatcher d = new StateDispatcher() {
            public void dispatchState(StateChange c) { got.add(c); }
            public void dispatchEvent(StateEvent e) { got.add(e); }
        };
        StateChange c = new StateChange() {};
        StateEvent e = new StateEvent() {};
        dr(4, d, c);
        dr(5, d, e);
        assertEquals(List.of(c, e), got);
    }

    @Test
    public void captureResults() {
        var hub = new CaptureResultHub();
        var got = new ArrayList<>();
        // keep returns the negation of add's true, which is false, so it stays registered; done
        // returns true and is removed.
        CaptureResultListener keep = r -> !got.add(r), done = got::add;
        ((Set) hub.listeners).addAll(List.of(keep, done));
        Object r = TotalCaptureResultBuilder.newBuilder().build();
        dr(6, hub, r);
        assertEquals(List.of(r, r), got);
        assertEquals(Set.of(keep), hub.listeners);
    }

    /**
     * Runs job 7 to complete a fresh ResultCompleter and returns its value; future must be set
     * first, because set dereferences it.
     */
    static Object attached(CameraController c) throws Exception {
        var rc = new ResultCompleter();
        rc.future = new CompleterFuture(rc);
        dr(7, c, rc);
        return rc.future.get();
    }

    @Test
    public void repeatingAttached() throws Exception {
        var c = new CameraController();
        assertEquals(false, attached(c));
        c.repeatingSession = new ComponentHolder();
        AttachInfo i = new AttachInfo(true, false);
        ((Map) c.attachState.attachments).put(CameraController.sessionId(c.repeatingSession), i);
        assertEquals(false, attached(c));
        i.attached = true;
        assertEquals(true, attached(c));
    }

    @Test
    public void useCaseInactive() {
        var c = new CameraController();
        Map m = (Map) c.attachState.attachments;
        m.put("a", new AttachInfo(true, true));
        m.put("b", new AttachInfo(true, false));
        m.put("c", new AttachInfo(true, true));
        dr(9, c, "a");
        dr(9, c, "b");
        assertEquals(Set.of("a", "c"), m.keySet());
        assertEquals(List.of("c"), c.sessionUseCases);
    }

    @Test
    public void processorOutput() {
        var p = proc();
        idle();
        SurfaceOutput a = out(), b = out(), c = out();
        Map rs = p.renderer.surfaces;
        rs.put(b.surface, "x");
        c.requestClose();
        for (var o : List.of(a, b, c)) dr(18, p, o);
        assertSame(GlRenderer.NO_OUTPUT, rs.get(a.surface));
        a.requestClose();
        idle();
        assertEquals(Map.of(b, b.surface), p.outputSurfaces);
        assertEquals(Map.of(b.surface, "x"), rs);
    }

    @Test
    public void rendererRefusesStateOrThread() {
        var p = proc();
        assertThrows(IllegalStateException.class, () -> dr(19, p, new SurfaceRequest(new Size(4, 4))));
        idle();
        // The FutureTask captures the worker thread's exception, so get rethrows it wrapped in an
        // ExecutionException.
        var f = new FutureTask<>(() -> dr(18, p, out()), null);
        new Thread(f).start();
        assertTrue(assertThrows(ExecutionException.class, f::get).getCause() instanceof IllegalStateException);
    }

    @Test
    public void surfaceRequest() {
        var p = proc();
        idle();
        var r = new SurfaceRequest(new Size(1920, 1080));
        dr(19, p, r);
        assertEquals(1, p.inputCount);
        assertSame(p.executor, r.executor);
        var t = shadowOf(r.surface).getSurfaceTexture();
        Tex x = Shadow.extract(t);
        assertEquals(List.of(p.renderer.textureId, 1920, 1080), List.of(x.name, x.w, x.h));
        dr(18, p, out());
        // Calls SurfaceTexture's static native-callback entry through reflection to deliver a
        // frame-available event on the looper.
        ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                ReflectionHelpers.ClassParameter.from(WeakReference.class, new WeakReference<>(t)));
        idle();
        assertEquals(1, p.renderer.framesRendered);
        r.releaser.run();
        assertFalse(r.surface.isValid());
        assertTrue(x.gone);
        assertEquals(0, p.inputCount);
    }

    @Test
    public void surfaceTermination() {
        ManagedSurface s = new ManagedSurface(), f = new ManagedSurface();
        ManagedSurface.SURFACE_COUNT.set(2);
        s.terminationFuture.set(null);
        dr(20, s, "trace");
        assertTrue(log(0).startsWith("Surface terminated[total_surfaces=1"));
        f.closed = true;
        f.useCount = 3;
        f.terminationFuture.setException(new Exception());
        var e = assertThrows(IllegalArgumentException.class, () -> dr(20, f, "trace"));
        assertTrue(e.getMessage().contains("[closed: true, use_count: 3]"));
        assertTrue(log(1).endsWith("Stack Trace:\ntrace"));
    }
}
