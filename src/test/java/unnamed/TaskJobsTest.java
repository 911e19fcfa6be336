/*
 * Plain JUnit tests of the RunnableDispatcher and DispatchRunnable kinds, each picked by an int
 * code and run against a target object, plus a few executor and future types. Executors here post
 * into the list q instead of onto threads, so each test runs posted work by hand and in a chosen
 * order. rd and dr are shared with TaskAndroidJobsTest through a static import.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

public class TaskJobsTest {
    /**
     * Per test instance, log records side effects in order, q holds work posted by the executors
     * under test, and n counts calls.
     */
    List<Object> log = new ArrayList<>();
    List<Runnable> q = new ArrayList<>();
    int n;

    static void rd(int k, Object t) {
        new RunnableDispatcher(k, t).run();
    }

    static void dr(int op, Object t, Object a) {
        new DispatchRunnable(op, t, a).run();
    }

    @Test
    public void dispatchRunsWaitingTask() {
        TaskDispatcher d = new TaskDispatcher(q::add);
        QueuedTask t = new QueuedTask(() -> log.add("start"), null), old = new QueuedTask(null, null);
        d.tasks.add(t);
        d.completed.add(old);
        TaskRun r = t.waiting = new TaskRun(() -> log.add(t.current), null, null);
        Runnable e = new ExecutorRunnable(d, 0);
        // Two runs of the same ExecutorRunnable post two jobs into q and run nothing inline.
        e.run();
        e.run();
        assertEquals(2, q.size());
        // The first job logs null and then "start", because the waiting run's action sees
        // t.current still unset; afterwards r is t.current.
        q.remove(0).run();
        assertEquals(Arrays.asList(null, "start"), log);
        assertSame(r, t.current);
        // With both tasks waiting on r, the second job puts both into running and adds t to
        // completed.
        t.waiting = old.waiting = r;
        q.remove(0).run();
        assertEquals(Set.of(t, old), d.running);
        assertTrue(d.completed.contains(t));
    }

    /**
     * Runs kind 17 on a task keyed "k" whose current run holds a handle reporting active, or no
     * handle for null, and tells whether the key survived.
     */
    boolean keepsKey(Boolean active) {
        TaskDispatcher d = new TaskDispatcher(q::add);
        QueuedTask t = new QueuedTask(null, null);
        t.current = new TaskRun(null, active == null ? null : new ValueBox((TaskHandle) () -> active), "k");
        HashMap k = (HashMap) d.tasksByKey;
        k.put("k", t);
        dr(17, d, t);
        return k.containsKey("k");
    }

    @Test
    public void completionDropsKey() {
        // Only an active handle keeps the key, while a missing or inactive one drops it.
        assertFalse(keepsKey(null));
        assertFalse(keepsKey(false));
        assertTrue(keepsKey(true));
    }

    @Test
    public void serialExecutor() {
        SerialExecutor s = new SerialExecutor(q::add);
        s.execute(() -> {
            log.add(1);
            rd(11, s);
            throw new IllegalStateException();
        });
        s.execute(() -> log.add(2));
        // Dropping one posted entry unrun shows that task 2 still runs, but only through the entry
        // that kind 11 posts inside task 1.
        q.remove(0); // only the repost may run task 2
        // Task 1 throws after kind 11 has posted the next step, so the exception reaches the
        // caller without losing task 2.
        assertThrows(IllegalStateException.class, q.remove(0)::run);
        assertEquals(List.of(1), log);
        q.remove(0).run();
        assertEquals(List.of(1, 2), log);
    }

    @Test
    public void taskQueue() {
        TaskQueue tq = new TaskQueue();
        tq.pending.add(new QueuedTask(null, () -> log.add(1)));
        // log.add returns true, so task 2 sets blocker, and the drain stops before task 3.
        tq.pending.add(new QueuedTask(null, () -> tq.blocker = log.add(2)));
        tq.pending.add(new QueuedTask(null, () -> log.add(3)));
        rd(12, tq);
        assertEquals(List.of(1, 2), log);
        tq.blocker = null;
        tq.pending.add(0, new QueuedTask(null, () -> { throw new IllegalStateException(); }));
        // A throwing task passes its exception to the caller, and the queue still holds two
        // entries afterwards.
        assertThrows(IllegalStateException.class, () -> rd(12, tq));
        assertEquals(2, tq.pending.size());
    }

    @Test
    public void frameScheduler() {
        FrameScheduler f = new FrameScheduler(Runnable::run, log::add);
        QueuedItem it = f.queued = new QueuedItem() {};
        rd(19, f);
        // The second run hands nothing over, so the queued item reaches the consumer once.
        rd(19, f);
        assertEquals(List.of(it), log);
    }

    @Test
    public void pauseThenStop() {
        ProcessLifecycleTracker p = new ProcessLifecycleTracker();
        // One Runnable is run three times with the counts changed in between. With an activity
        // resumed nothing changes, with none resumed the state drops to STARTED, and with none
        // started it drops to CREATED and the stop flag is set.
        Runnable r = new RunnableDispatcher(24, p);
        p.resumedCount = 1;
        r.run();
        assertEquals("RESUMED", p.registry.state);
        p.resumedCount = 0;
        p.startedCount = 1;
        r.run();
        assertEquals("STARTED", p.registry.state);
        p.startedCount = 0;
        r.run();
        assertEquals("CREATED", p.registry.state);
        assertTrue(p.stopSent);
    }

    @Test
    public void refreshOnlyWithObservers() {
        ObserverTracker o = new ObserverTracker(q::add, () -> n++);
        Runnable r = new RunnableDispatcher(25, o);
        // With no observers nothing is posted; with one, two runs post a single refresh because
        // refreshScheduled is already set, and running it counts once and clears the flag.
        r.run();
        assertTrue(q.isEmpty());
        o.observerCount = 1;
        r.run();
        r.run();
        assertEquals(1, q.size());
        q.get(0).run();
        assertEquals(1, n);
        assertFalse(o.refreshScheduled.get());
    }

    @Test
    public void smallKinds() {
        rd(2, (DeferredTask) () -> n++);
        rd(3, (CallbackTask) () -> n++);
        rd(4, (ScheduledTask) () -> n++);
        rd(13, (ClosableResource) () -> n++);
        rd(23, (Refresher) () -> n++);
        rd(27, (PendingUpdate) () -> n++);
        Releasable rl = () -> n++;
        rd(6, new ReleaseTarget(rl));
        dr(23, (IntentHandler) i -> n++, null);
        dr(26, rl, rl);
        dr(26, rl, null);
        // The tally reaches 11 from six rd kinds, the ReleaseTarget, the IntentHandler, and three
        // calls from the two kind-26 runs.
        assertEquals(11, n);
        CancellableOperation op = new CancellableOperation();
        SettableResult sr = new SettableResult();
        CompletionHandle ch = new CompletionHandle();
        RefreshScheduler rs = new RefreshScheduler();
        rs.scheduled = true;
        // Kinds 14 and 15 cancel, 20 completes without cancelling and tolerates null, 18 tolerates
        // null, and 21 clears the scheduled flag.
        for (Object[] k : new Object[][] {{14, op}, {15, sr}, {20, ch}, {20, null}, {18, null}, {21, rs}})
            rd((int) k[0], k[1]);
        assertTrue(op.isCancelled() && sr.isCancelled() && ch.isDone() && !ch.isCancelled());
        assertFalse(rs.scheduled);
    }

    @Test
    public void providers() {
        List<Object> handed = new ArrayList<>();
        DeferredProvider d = new DeferredProvider(new CallbackAdapter(0, handed::add));
        ValueProvider p = () -> 1;
        // Kind 12 sets the delegate and passes the provider on to the adapter's consumer, and a
        // second call is rejected.
        dr(12, d, p);
        assertSame(p, d.delegate);
        assertEquals(List.of(p), handed);
        assertEquals("provide() can be called only once.",
                assertThrows(IllegalStateException.class, () -> dr(12, d, p)).getMessage());
        LazySet s = new LazySet();
        dr(13, s, p);
        s.values = new HashSet();
        // While values is null a provider is only remembered; once values exists, a new provider's
        // value goes straight into it and the provider itself is not kept.
        dr(13, s, (ValueProvider) () -> "b");
        assertEquals(Set.of(p), s.providers);
        assertEquals(Set.of("b"), s.values);
    }

    @Test
    public void outcomes() {
        List<ObserverEntry> ls = List.of(new ObserverEntry(new StateMatcher() {
            public boolean matches(Object v) { return "x".equals(v); }
            public int code() { return 7; }
        }, log::add));
        // A snapshot the matcher accepts yields a CodedOutcome carrying the matcher's code 7, and
        // any other yields the shared DefaultOutcome.
        dr(14, ls, new StateSnapshot("x"));
        dr(14, ls, new StateSnapshot("y"));
        assertEquals(7, ((CodedOutcome) log.get(0)).code);
        assertSame(DefaultOutcome.INSTANCE, log.get(1));
    }

    static ResultCompleter completer() {
        ResultCompleter c = new ResultCompleter();
        // The future is linked back to its completer, so completing c completes c.future.
        c.future = new CompleterFuture(c);
        return c;
    }

    @Test
    public void surfaceListTimeout() {
        PendingResult p = new PendingResult(), done = new PendingResult();
        ResultCompleter c = completer(), c2 = completer();
        // Kind 21 acts as the timeout step: it cancels a result that is still unset and fails the
        // completer with a message quoting 5000, while a result already set leaves the completer
        // untouched.
        dr(21, p, c);
        done.set(1);
        dr(21, done, c2);
        assertEquals("Cannot complete surfaceList within 5000",
                assertThrows(ExecutionException.class, c.future::get).getCause().getMessage());
        assertTrue(p.isCancelled());
        assertFalse(c2.future.isDone());
    }

    @Test
    public void resultsReachFutures() throws Exception {
        Exception x = new Exception();
        ProxyPlane a = new ProxyPlane(), b = new ProxyPlane();
        a.target = new ResultFuture();
        b.target = new ResultFuture();
        // Kind 22 calls the Callable and sets the plane's target future, and kind 27 does the same
        // from a ValueSource into a TaskSource; a thrown exception becomes the cause of get's
        // ExecutionException.
        dr(22, (Callable) () -> 1, a);
        dr(22, (Callable) () -> { throw x; }, b);
        TaskSource s = new TaskSource(), f = new TaskSource();
        dr(27, (ValueSource) () -> 2, s);
        dr(27, (ValueSource) () -> { throw x; }, f);
        assertEquals(1, ((ResultFuture) a.target).get());
        assertEquals(2, s.get());
        for (Object o : List.of(b.target, f))
            assertSame(x, assertThrows(ExecutionException.class, ((BaseFuture) o)::get).getCause());
    }
}
