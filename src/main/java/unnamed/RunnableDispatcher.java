/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores an integer kind
 * and a target object, and run switches on the kind, casts the target to the type that branch
 * expects and performs one short step on it. The branches cover draining released webview
 * references, starting a Dart task for a background worker, camera open and reopen checks, a
 * serial executor step, a task queue drain, lifecycle pause and stop events, and persisting a
 * queue to shared preferences. Kind 11 reposts a new dispatcher while work remains, and kind 0
 * reposts the tracker's release task, so these form repeating cycles.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessaging;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs one of several small tasks on its target, chosen by {@code kind}. */
public final class RunnableDispatcher implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, runs the default session-ready notification.
     */
    public final int kind;
    /**
     * Cast in run to the type the chosen kind needs, so a mismatched pairing throws
     * ClassCastException. Kinds that dereference it throw NullPointerException on null; kind 20 is
     * the only one that checks for null.
     */
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void doNothing() {}

    @Override
    public final void run() {
        // Only case 25 sets and reads this flag.
        boolean hasObservers = false;
        switch (this.kind) {
            case 0:
                ReferenceTracker tracker = (ReferenceTracker) this.target;
                // Once the tracker is stopped, this returns without draining or rescheduling,
                // which ends the periodic cycle.
                if (tracker.stopped) {
                    return;
                }
                // Drains every reference the garbage collector has queued so far. The loop ends
                // when poll returns null.
                while (true) {
                    TrackedWeakReference reference = (TrackedWeakReference) tracker.referenceQueue.poll();
                    if (reference == null) {
                        break;
                    }
                    Map map = tracker.referenceIds;
                    // A map carrying KotlinMapMarker fails the mutable-map cast check here instead
                    // of having an entry removed.
                    if (map instanceof KotlinMapMarker) {
                        TypeChecks.throwCastException(map, "kotlin.collections.MutableMap");
                        throw null;
                    }
                    Long id = (Long) ((HashMap) map).remove(reference);
                    // A reference with no id entry is skipped without touching the instance maps
                    // or sending a message.
                    if (id != null) {
                        tracker.weakInstances.remove(id);
                        tracker.strongInstances.remove(id);
                        ValueHolder listener = tracker.finalizationListener;
                        HostApiBridge api = (HostApiBridge) listener.value;
                        IdCallback idCallback = new IdCallback(id, 0);
                        // Tells the Dart side over the pigeon channel to drop its strong reference
                        // for this id. The reply is routed through an IdCallback.
                        new ChannelRunner(api.messenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", (PayloadCodec) HostApiBridge.codec.getValue(), null).send(ArgLists.single(id), new ReplyHandler(0, idCallback));
                    }
                }
                // Reposts the release task after releaseInterval, so the drain repeats until the
                // tracker is stopped.
                tracker.handler.postDelayed(tracker.releaseTask, tracker.releaseInterval);
                return;
            case 1:
                BackgroundWorker backgroundWorker = (BackgroundWorker) this.target;
                // Returns early when b() reports true or field i is unset.
                if (backgroundWorker.b() || backgroundWorker.i == null) {
                    return;
                }
                AtomicBoolean started = backgroundWorker.k;
                // Only the first run to flip this flag gets past, so the Dart task is sent at most
                // once per worker.
                if (!started.compareAndSet(false, true)) {
                    return;
                }
                ChannelRunner timeout = backgroundWorker.j;
                // The timeout is cancelled only if its pending flag was still set. Clearing that
                // flag first means a kind 10 dispatcher for the same runner finds it false and
                // does not fire.
                if (timeout != null && ((AtomicBoolean) timeout.pending).compareAndSet(true, false)) {
                    ((Handler) timeout.handler).removeCallbacks((RunnableDispatcher) timeout.task);
                }
                // Copies the input data twice into insertion-ordered maps, casting every key to
                // String on the way. A non-String key throws ClassCastException here.
                Map inputData = Collections.unmodifiableMap(backgroundWorker.e.b.a);
                LinkedHashMap linkedInput = MapUtils.toLinkedMap(inputData);
                LinkedHashMap stringKeyed = new LinkedHashMap(Capacities.mapCapacity(linkedInput.size()));
                Iterator it = linkedInput.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    stringKeyed.put((String) entry.getKey(), entry.getValue());
                }
                LinkedHashMap taskInput = new LinkedHashMap(Capacities.mapCapacity(stringKeyed.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) stringKeyed.entrySet()) {
                    taskInput.put(entry2.getKey(), entry2.getValue());
                }
                // Without a Dart task name, the worker is finished with a failure result and no
                // channel message is sent.
                String dartTask = backgroundWorker.e.b.a("dev.fluttercommunity.workmanager.DART_TASK");
                if (dartTask == null) {
                    Throwable th = new IllegalStateException("Dart task is null");
                    FailureResult result = new FailureResult();
                    th.getMessage();
                    BackgroundWorker.e(backgroundWorker, result, 0, 4);
                    return;
                }
                TaskFlutterApi flutterApi = backgroundWorker.f;
                if (flutterApi == null) {
                    Checks.throwUninitialized("flutterApi");
                    throw null;
                }
                TaskCallback taskCallback = new TaskCallback(1, backgroundWorker);
                String suffix = flutterApi.channelSuffix;
                // An empty suffix leaves the base channel name unchanged, while a suffix such as
                // "abc" appends ".abc".
                String channelName = "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.executeTask"
                        .concat(suffix.length() > 0 ? ".".concat(suffix) : "");
                // Sends the task name and the copied input as a two-element argument list. The
                // reply reaches a TaskCallback bound to this worker.
                new ChannelRunner(flutterApi.messenger, channelName, (PayloadCodec) TaskFlutterApi.codec.getValue(), null).send(ArgLists.pair(dartTask, taskInput), new ReplyAdapter(17, taskCallback, channelName));
                return;
            case 2:
                ((DeferredTask) this.target).perform();
                return;
            case 3:
                ((CallbackTask) this.target).perform();
                return;
            case 4:
                ((ScheduledTask) this.target).perform();
                return;
            case 5:
                ReopenTask reopenTask = (ReopenTask) this.target;
                // A cancelled reopen does nothing, not even the state check below.
                if (reopenTask.cancelled) {
                    return;
                }
                // Asserts that the camera is in REOPENING.
                StateChecks.checkState(null, ((CameraStateListener) reopenTask.owner).camera.state == OpenState.REOPENING);
                CameraStateListener stateListener = (CameraStateListener) reopenTask.owner;
                // When canReopen() allows it, the camera is forced open; otherwise an ordinary
                // open is attempted. Both calls pass true.
                boolean canReopen = stateListener.canReopen();
                CameraHost cameraHost = stateListener.camera;
                if (canReopen) {
                    cameraHost.forceOpen(true);
                } else {
                    cameraHost.tryOpen(true);
                }
                return;
            case 6:
                ReleaseTarget releaseTarget = (ReleaseTarget) this.target;
                Releaser.release(releaseTarget.resource);
                return;
            case 7:
                PendingOpenCheck openCheck = (PendingOpenCheck) this.target;
                // An open is attempted only while the camera is still pending open; in any other
                // state nothing happens.
                if (openCheck.camera.state == OpenState.PENDING_OPEN) {
                    openCheck.camera.tryOpen(false);
                    return;
                }
                return;
            case 8:
                ValueHolder holder = (ValueHolder) this.target;
                if (((CameraHost) holder.value).state == OpenState.OPENED) {
                    ((CameraHost) holder.value).handleOpened();
                    return;
                }
                return;
            case 9:
                // Notifies every session in the set that it closed, in insertion order.
                Iterator it2 = ((LinkedHashSet) this.target).iterator();
                while (it2.hasNext()) {
                    SessionHandle session = (SessionHandle) it2.next();
                    session.notifyClosed(session);
                }
                return;
            case 10:
                ChannelRunner runner = (ChannelRunner) this.target;
                if (((AtomicBoolean) runner.pending).compareAndSet(true, false)) {
                    ((TimeoutCallback) runner.callback).onTimeout();
                    return;
                }
                return;
            case 11:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Executor executor = serialExecutor.executor;
                ConcurrentLinkedQueue tasks = serialExecutor.tasks;
                AtomicBoolean running = serialExecutor.running;
                // Only one step runs at a time, because a dispatcher that loses this compareAndSet
                // returns at once. The winner runs at most one queued task. The finally block
                // clears the flag even if that task throws, then reposts a new dispatcher while
                // tasks remain, so queued tasks run one per executor turn in FIFO order.
                if (running.compareAndSet(false, true)) {
                    try {
                        Runnable runnable = (Runnable) tasks.poll();
                        if (runnable != null) {
                            runnable.run();
                        }
                        return;
                    } finally {
                        running.set(false);
                        if (!tasks.isEmpty()) {
                            executor.execute(new RunnableDispatcher(11, serialExecutor));
                        }
                    }
                }
                return;
            case 12:
                TaskQueue taskQueue = (TaskQueue) this.target;
                ArrayList pendingTasks = taskQueue.pending;
                // Runs tasks from the head while no blocker is set. Each task is removed only
                // after it returns, so a task that sets the blocker ends the loop after itself,
                // and a task that throws stays at the head.
                while (!pendingTasks.isEmpty() && taskQueue.blocker == null) {
                    ((QueuedTask) pendingTasks.get(0)).runnable.run();
                    pendingTasks.remove(0);
                }
                return;
            case 13:
                ((ClosableResource) this.target).close();
                return;
            case 14:
                CancellableOperation operation = (CancellableOperation) this.target;
                operation.cancelled = true;
                operation.finish();
                return;
            case 15:
                ((SettableResult) this.target).cancel(true);
                return;
            case 16:
                // The target is a map entry whose key carries the auto-init controller. Messaging
                // method l runs only while auto-init is enabled.
                AutoInitController autoInit = ((ListenerKey) ((Map.Entry) this.target).getKey()).autoInit;
                if (autoInit.isEnabled()) {
                    ((FirebaseMessaging) autoInit.messaging).l();
                    return;
                }
                return;
            case 17:
                ((EngineHost) ((PrefetchTask) this.target).owner).jni.prefetchDefaultFontManager();
                return;
            case 18:
                return;
            case 19:
                FrameScheduler frameScheduler = (FrameScheduler) this.target;
                // Under the scheduler's lock, this clears the pending task and dispatches at most
                // one queued item. The queued field is cleared before the dispatch, so the same
                // item is not dispatched twice.
                synchronized (frameScheduler.lock) {
                    frameScheduler.pendingTask = null;
                    QueuedItem queued = frameScheduler.queued;
                    if (queued != null) {
                        frameScheduler.queued = null;
                        frameScheduler.dispatch(queued);
                    }
                }
                return;
            case 20:
                CompletionHandle completion = (CompletionHandle) this.target;
                if (completion != null) {
                    completion.finish(null);
                    return;
                }
                return;
            case 21:
                ((RefreshScheduler) this.target).scheduled = false;
                return;
            case 22:
                ((io.flutter.plugin.platform.c) this.target).f(false);
                return;
            case 23:
                ((Refresher) this.target).refresh();
                return;
            case 24:
                ProcessLifecycleTracker lifecycleTracker = (ProcessLifecycleTracker) this.target;
                EventRegistry registry = lifecycleTracker.registry;
                // ON_PAUSE is sent when nothing is resumed, and ON_STOP only if nothing is started
                // and a pause has been recorded, so stop never precedes pause. For example, counts
                // of 0 and 0 send ON_PAUSE and then ON_STOP.
                if (lifecycleTracker.resumedCount == 0) {
                    lifecycleTracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    lifecycleTracker.stopSent = true;
                    return;
                }
                return;
            case 25:
                ObserverTracker observerTracker = (ObserverTracker) this.target;
                if (observerTracker.observerCount > 0) {
                    hasObservers = true;
                }
                // A refresh is launched only if at least one observer exists and the flag was
                // unset; without observers the flag stays clear.
                if (hasObservers && observerTracker.refreshScheduled.compareAndSet(false, true)) {
                    Coroutines.launch(observerTracker.owner.getScope(), observerTracker.coroutineContext, null, new RefreshBlock(observerTracker, null, 0), 2);
                    return;
                }
                return;
            case 26:
                PersistedQueue persistedQueue = (PersistedQueue) this.target;
                // Holding the queue's monitor keeps the snapshot consistent with other code that
                // locks the same queue. Each item is followed by the separator, so items "a" and
                // "b" with "," store "a,b,".
                synchronized ((ArrayDeque) persistedQueue.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) persistedQueue.preferences).edit();
                    String key = (String) persistedQueue.key;
                    StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>) persistedQueue.queue) {
                        builder.append(item);
                        builder.append((String) persistedQueue.separator);
                    }
                    editor.putString(key, builder.toString()).apply();
                }
                return;
            case 27:
                ((PendingUpdate) this.target).apply();
                return;
            case 28:
                EntryMap entryMap = (EntryMap) ((ComponentHolder) this.target).entries;
                // A null entry map means there is nothing to clear. Otherwise every entry passes a
                // main-thread check, is cleared and is then marked invalidated.
                if (entryMap != null) {
                    Iterator it3 = entryMap.values().iterator();
                    while (it3.hasNext()) {
                        TrackedEntry trackedEntry = (TrackedEntry) it3.next();
                        ThreadChecks.checkMainThread();
                        trackedEntry.clear();
                        trackedEntry.invalidated = true;
                    }
                    return;
                }
                return;
            default:
                // Any kind not matched above, such as 29 or any negative value, tells the session
                // it is ready.
                SessionHandle readySession = (SessionHandle) this.target;
                readySession.notifyReady(readySession);
                return;
        }
    }

    /**
     * Behaves like the two-argument constructor; extra is not stored.
     */
    public RunnableDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }
}
