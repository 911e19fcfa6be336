/*
 * Robolectric tests for jobs that start a background worker and send its task to Dart, cancel
 * work, release tracked references, post channel messages, and handle surface, messaging, font and
 * queue events. setUp registers callback handle 7 in FlutterCallbackInformation.CALLBACKS and
 * stores 7 under the plugin's callback-dispatcher preference key, so a started worker can find its
 * entrypoint.
 */
package unnamed;

import static org.junit.Assert.*;
import static io.flutter.view.FlutterCallbackInformation.CALLBACKS;
import static io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.W;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import androidx.work.*;
import androidx.work.impl.WorkDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import dev.fluttercommunity.workmanager.BackgroundWorker;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.renderer.e;
import io.flutter.plugin.platform.c;
import io.flutter.view.FlutterCallbackInformation;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EngineChannelJobsTest {
    static final String WM = "dev.flutter.pigeon.workmanager_platform_interface.Workmanager";
    static final String EXEC = WM + "FlutterApi.executeTask";
    static final String WV = "dev.flutter.pigeon.webview_flutter_android.";
    static final PayloadCodec C = new PayloadCodec();
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();
    final List<Reply> replies = new ArrayList<>();

    /**
     * A HashMap that also carries KotlinMapMarker; assigning it to referenceIds makes the release
     * task throw ClassCastException.
     */
    static class KM extends HashMap implements KotlinMapMarker {}

    @Before
    public void setUp() {
        // Cleared first because CALLBACKS is static and startWorker empties it.
        CALLBACKS.clear();
        CALLBACKS.put(7L, new FlutterCallbackInformation("cbd", "", "lib"));
        // commit writes the handle synchronously before any worker in the test starts.
        ctx.getSharedPreferences("flutter_workmanager_plugin", 0).edit()
                .putLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", 7L).commit();
    }

    /**
     * Builds a worker from the given input data and runs job 1 on it with an AssetLoader.
     */
    BackgroundWorker start(Map in) {
        var w = new BackgroundWorker(ctx, new WorkerParameters(new Data(in)));
        new DispatchRunnable(1, w, new AssetLoader()).run();
        return w;
    }

    /**
     * Returned as a mutable copy so that sendTaskToDart can clear it after the worker is built.
     */
    Map task() {
        return new HashMap<>(Map.of("dev.fluttercommunity.workmanager.DART_TASK", "sync"));
    }

    // Dart side: records messages, answers or keeps the reply
    MessageHandler dart(Object answer) {
        return (m, r) -> {
            got.add(C.decode(m));
            if (answer == null) replies.add(r);
            else r.reply(C.encode(answer));
        };
    }

    static DartMessenger dm(BackgroundWorker w) {
        return (DartMessenger) w.i.dartRunner.messenger.value;
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that time.
     */
    static void idle(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    static void run1(BackgroundWorker w) {
        new RunnableDispatcher(1, w).run();
    }

    static void failed(BackgroundWorker w) throws Exception {
        assertTrue(w.m.future.get() instanceof FailureResult);
    }

    static void notStarted(BackgroundWorker w) throws Exception {
        failed(w);
        assertNull(w.i.jni.entrypoint);
        assertNull(w.j);
    }

    @Test
    public void pluginAttachDetach() {
        var en = new Engine(ctx);
        var p = (WorkmanagerPlugin) ((Map) en.registry.pluginsByClass).get(WorkmanagerPlugin.class);
        var d = (DartMessenger) en.dartRunner.messenger.value;
        assertSame(p, ((ChannelRegistrar) d.handlers.get(WM + "HostApi")).api);
        assertTrue(p.methodChannel != null && p.callbackChannel != null);
        p.onDetachedFromEngine(p.pluginBinding);
        assertTrue(d.handlers.isEmpty());
        assertNull(p.methodChannel);
        assertNull(p.pluginBinding);
    }

    @Test
    public void startWorker() throws Exception {
        var w = start(task());
        assertSame(w.l, ((Map) w.i.registry.pluginsByClass).get(WorkmanagerPlugin.class));
        assertSame(w, w.l.backgroundWorker);
        assertEquals("cbd", w.i.jni.entrypoint);

        notStarted(start(new HashMap<>()));
        // With no registered callback, the stored handle 7 resolves to nothing.
        CALLBACKS.clear();
        notStarted(start(task()));
    }

    @Test
    public void sendTaskToDart() throws Exception {
        var in = task();
        var w = start(in);
        dm(w).setMessageHandler(EXEC, dart(null));
        run1(w);
        // Running job 1 twice still sends the task only once.
        run1(w);
        assertEquals(List.of(List.of("sync", in)), got);
        // Once the task has been sent, 30000 ms no longer fails the worker, although the same
        // delay does fail an idle worker in timeout.
        idle(30000);
        assertFalse(w.m.future.isDone());
        // A one-item reply list resolves the future with its item.
        replies.get(0).reply(C.encode(List.of("ok")));
        assertEquals("ok", w.m.future.get());

        w = start(task());
        // The suffix s moves the channel to EXEC followed by ".s".
        w.f.channelSuffix = "s";
        // The three-item answer is read as an error, so the worker fails.
        dm(w).setMessageHandler(EXEC + ".s", dart(Arrays.asList("e", "m", null)));
        run1(w);
        failed(w);

        w = start(task());
        // A stopped worker neither sends its task nor completes.
        w.stopped = true;
        run1(w);
        assertFalse(w.m.future.isDone());
        w = start(in = task());
        dm(w).setMessageHandler(EXEC, dart(null));
        // Cleared after start, so job 1 finds no task input, fails and sends nothing.
        in.clear();
        run1(w);
        failed(w);
        // Only the first and second cases reached Dart.
        assertEquals(2, got.size());
    }

    @Test
    public void timeout() throws Exception {
        var w = start(task());
        idle(29999);
        assertFalse(w.m.future.isDone());
        idle(1);
        failed(w);
        // fired; a rerun must not call back
        w.j.callback = (TimeoutCallback) Assert::fail;
        ((Runnable) w.j.task).run();
    }

    @Test
    public void cancelWorkById() {
        var db = new WorkDatabase();
        var id = UUID.randomUUID();
        db.workStates.putAll(Map.of("" + id, "RUNNING", "b", "ENQUEUED"));
        new DispatchRunnable(10, new WorkManagerHandle(db), id).run();
        assertEquals(Map.of("" + id, "CANCELLED", "b", "ENQUEUED"), db.workStates);
    }

    @Test
    public void cancelAllWork() {
        var db = new WorkDatabase();
        db.workStates.putAll(Map.of("a", "RUNNING", "b", "SUCCEEDED", "c", "ENQUEUED"));
        var t = System.currentTimeMillis();
        new DispatchRunnable(11, db, new WorkManagerHandle(db)).run();
        assertEquals(Map.of("a", "CANCELLED", "b", "SUCCEEDED", "c", "CANCELLED"), db.workStates);
        assertTrue(db.preferences.get("last_cancel_all_time_ms") >= t);
    }

    /**
     * o stays strongly held in strongInstances, so calling enqueue by hand is the only way its
     * reference reaches the queue.
     */
    static void track(ReferenceTracker t, long id) {
        var o = new Object();
        var r = new TrackedWeakReference(o, t.referenceQueue);
        t.referenceIds.put(r, id);
        t.weakInstances.put(id, r);
        t.strongInstances.put(id, o);
        r.enqueue();
    }

    @Test
    public void releaseReferences() {
        var d = new DartMessenger();
        d.setMessageHandler(WV + "PigeonInternalInstanceManager.removeStrongReference", dart(null));
        var t = new ReferenceTracker(new ValueHolder(new HostApiBridge(d)), 100);
        track(t, 5);
        idle(100);
        track(t, 6);
        idle(100);
        // Each id arrives as a one-item list holding a Long.
        assertEquals(List.of(List.of(5L), List.of(6L)), got);
        assertTrue(t.referenceIds.isEmpty() && t.weakInstances.isEmpty() && t.strongInstances.isEmpty());

        t.stopped = true;
        track(t, 7);
        idle(100);
        assertTrue(t.strongInstances.containsKey(7L));
        t.stopped = false;
        t.referenceIds = new KM();
        assertThrows(ClassCastException.class, t.releaseTask::run);
    }

    @Test
    public void postMessage() {
        var d = new DartMessenger();
        d.setMessageHandler(WV + "JavaScriptChannel.postMessage", dart(null));
        var h = new ComponentHolder();
        h.messenger = d;
        var ch = new ScriptChannel(new ChannelApi(h));
        h.instances = (InstanceRegistry) o -> o == ch;
        new DispatchRunnable(28, ch, "hi").run();
        new DispatchRunnable(28, new ScriptChannel(new ChannelApi(h)), "no").run();
        assertEquals(1, got.size());
        var m = (List) got.get(0);
        assertTrue(m.get(0) instanceof ScriptChannel && m.get(1).equals("hi"));
    }

    @Test
    public void surfaceCallback() {
        var v = new RenderSurfaceView(ctx);
        var h = v.getHolder();
        var cb = shadowOf(v).getFakeSurfaceHolder().getCallbacks().iterator().next();
        var j = new EngineHost().jni;
        var s = new Surface();
        j.surface = s;
        v.renderer = new e(j);
        v.paused = true;
        cb.surfaceCreated(h);
        assertTrue(v.surfaceCreated);
        cb.surfaceChanged(h, 0, 3, 4);
        cb.surfaceDestroyed(h);
        assertFalse(v.surfaceCreated);
        assertSame(s, j.surface);
        assertEquals(0, j.width);

        v.paused = false;
        cb.surfaceCreated(h);
        assertNull(j.surface); // the fake holder's surface is null
        cb.surfaceChanged(h, 0, 3, 4);
        assertEquals(3, j.width);
        assertEquals(4, j.height);
        j.surface = s;
        cb.surfaceDestroyed(h);
        assertNull(j.surface);

        v.renderer = null;
        cb.surfaceCreated(h);
        cb.surfaceChanged(h, 0, 5, 6);
        cb.surfaceDestroyed(h);
    }

    @Test
    public void autoInitSync() {
        var fm = new FirebaseMessaging();
        for (boolean on : new boolean[] {true, false}) {
            new RunnableDispatcher(16, new AbstractMap.SimpleEntry<>(new ListenerKey(new AutoInitController(fm, on)), 0)).run();
        }
        assertEquals(1, fm.tokenSyncs);
    }

    @Test
    public void prefetchFontManager() {
        var en = new EngineHost();
        // Job 17 leaves the engine's JNI marked as having prefetched the font manager.
        new RunnableDispatcher(17, new PrefetchTask(en)).run();
        assertTrue(en.jni.fontManagerPrefetched);
    }

    @Test
    public void platformViewsFlag() {
        var p = new c();
        new RunnableDispatcher(22, p).run();
        assertFalse(p.flag);
    }

    @Test
    public void persistQueue() {
        var sp = ctx.getSharedPreferences("q", 0);
        var q = new PersistedQueue(sp, "k", ",");
        ((ArrayDeque<String>) q.queue).addAll(List.of("a", "b"));
        new RunnableDispatcher(26, q).run();
        assertEquals("a,b,", sp.getString("k", null));
    }

    /**
     * Runs job 24 for the app name and returns the TaskSource that the job completes.
     */
    TaskSource del(String name) {
        var s = new TaskSource();
        new DispatchRunnable(24, name, s).run();
        return s;
    }

    @Test
    public void deleteApp() throws Exception {
        new AppRegistry("x");
        assertSame(Empty.INSTANCE, del("x").get());
        assertFalse(AppRegistry.APPS.containsKey("x"));
        assertSame(Empty.INSTANCE, del("x").get());
        // a non-app value makes getInstance throw ClassCastException
        ((Map) AppRegistry.APPS).put("bad", "");
        var s = del("bad");
        // Removed before get so the bad entry does not leak into other tests through the static
        // map.
        AppRegistry.APPS.remove("bad");
        assertTrue(assertThrows(ExecutionException.class, s::get).getCause() instanceof ClassCastException);
    }

    @Test
    public void backgroundMessage() {
        var i = new Intent("m");
        var l = new CountDownLatch(1);
        new DispatchRunnable(25, i, l).run();
        assertTrue(W.messages.contains(i));
        assertEquals(0, l.getCount());
    }

    @Test
    public void mapToReceiver() {
        var m = Map.of("a", 1);
        new DispatchRunnable(2, new ValueBox((MapReceiver) got::add), m).run();
        new DispatchRunnable(2, new ValueBox(null), m).run();
        assertEquals(List.of(m), got);
    }
}
