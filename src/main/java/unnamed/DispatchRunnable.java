/*
 * Runs one task chosen by opcode, casting target and argument to the types that task expects. A
 * pair that does not match the opcode therefore fails with ClassCastException when run, not when
 * built. The tasks include handing queued items to consumers and starting a background Dart worker
 * with a 30-second timeout. Others do camera capture-session and surface bookkeeping, work
 * cancellation, one-shot provider wiring and task-queue dispatch. The rest set up
 * surface-processor inputs and outputs, or complete futures and task sources from callables. The
 * object holds only its three final fields, and run reads them without changing them.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Size;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.view.FlutterCallbackInformation;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Instances of class DispatchRunnable: a Runnable that performs one of
 * several small tasks, selected by an opcode, on a target and an argument.
 */

public final class
DispatchRunnable
implements Runnable {

  /**
   * Selects the case in run; any value other than 0 to 28 falls to the default case, which
   * finishes a scheduler job.
   */
  public final int opcode;
  /**
   * What target and argument hold depends on opcode; each case casts them to what it needs.
   */
  public final Object target;
  public final Object argument;

  /**
   * Constructor for class DispatchRunnable.
   * @param opcode The opcode, that is, the kind of the task.
   * @param target The target, that is, the main object of the task.
   * @param argument The argument needed to perform the task.
   */

  public
  DispatchRunnable(final int opcode, final Object target, final Object argument) {

    super();

    this.opcode = opcode;

    this.target = target;

    this.argument = argument;

  }

  /**
   * Implementation of the method run of interface Runnable.
   */

  @Override public final void
  run() {

    switch (this.opcode) {

      case 0: {

        final QueuedItem item = (QueuedItem) this.target;

        ((ItemConsumer) this.argument).consume(item);

      }

      break ;

      // Creates an engine, links the registered worker plugin, and resolves the callback handle
      // saved in shared preferences. Only when the handle resolves and the input data holds a Dart
      // task does it run the callback and arm a 30-second timeout.
      case 1: {

        final BackgroundWorker worker = (BackgroundWorker) this.target;

        final AssetLoader loader = (AssetLoader) this.argument;

        worker.i = new Engine(worker.a);

        final Engine engine = worker.i;

        if (engine != null) {

          // The plugin is linked to the worker in both directions only when the registered
          // instance is a WorkmanagerPlugin.
          final FlutterPlugin plugin =
            (FlutterPlugin) ((HashMap) engine.registry.pluginsByClass).get(WorkmanagerPlugin.class);

          // The instanceof test also skips a missing plugin, since a null lookup result is not an
          // instance.
          if (plugin instanceof WorkmanagerPlugin) {

            final WorkmanagerPlugin workerPlugin = (WorkmanagerPlugin) plugin;

            worker.l = workerPlugin;

            workerPlugin.backgroundWorker = worker;

          }

        }

        final Context context = worker.a;

        // A missing key yields -1, which is passed on to the lookup as is.
        final long handle = context
          .getSharedPreferences("flutter_workmanager_plugin", Context.MODE_PRIVATE)
          .getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1L);

        final FlutterCallbackInformation information =
          FlutterCallbackInformation.lookupCallbackInformation(handle);

        // Both failure paths complete the worker's result with FailureResult when a completer is
        // set, and run no callback.
        if (information == null) {

          new IllegalStateException("Failed to resolve Dart callback for handle " + handle);

          final ResultCompleter completer = worker.m;

          if (completer != null) {

            completer.set(new FailureResult());

          }

        } else if (worker.e.b.a("dev.fluttercommunity.workmanager.DART_TASK") == null) {

          new IllegalStateException("Dart task is null");

          final ResultCompleter completer = worker.m;

          if (completer != null) {

            completer.set(new FailureResult());

          }

        } else {

          final String bundlePath = (String) loader.settings.bundlePath;

          final Map map = Collections.unmodifiableMap(worker.e.b.a);

          MapChecks.check(map);

          final TaskState state = worker.g > 0 ? TaskState.RETRYING : TaskState.STARTED;

          // The engine is read again from the worker; when it is null, no callback runs and the
          // result is left unset.
          final Engine started = worker.i;

          if (started != null) {

            final ValueBox messenger = started.dartRunner.messenger;

            worker.f = new TaskFlutterApi(Objects.requireNonNull(messenger));

            final ScriptRunner runner = started.dartRunner;

            final AssetManager assets = worker.a.getAssets();

            runner.runCallback(new CallbackArgs(assets, bundlePath, information, 6));

            final Handler handler = worker.h;

            final WorkerAction action = new WorkerAction(0, worker);

            final ChannelRunner task = new ChannelRunner();

            task.handler = handler;

            task.callback = action;

            task.pending = new AtomicBoolean(false);

            task.task = new RunnableDispatcher(10, task);

            worker.j = task;

            // pending is new and false here, so this always posts the timeout runnable 30000 ms
            // later; the flag keeps a repeat of this check from posting twice.
            if (((AtomicBoolean) task.pending).compareAndSet(false, true)) {

              handler.postDelayed((RunnableDispatcher) task.task, 30000L);

            }

          }

        }

      }

      break ;

      // Hands the map to the receiver held in the box, and does nothing when the box is empty.
      case 2: {

        final ValueBox box = (ValueBox) this.target;

        final Map map = (Map) this.argument;

        final MapReceiver receiver = (MapReceiver) box.value;

        if (receiver != null) {

          receiver.receive(map);

        }

      }

      break ;

      case 3: {

        // Builds a completer for the next session update id and links its future to the outer
        // completer.
        final SessionUpdater updater = (SessionUpdater) this.target;

        final ResultCompleter outer = (ResultCompleter) this.argument;

        final long updateId = updater.nextUpdateId();

        final ResultCompleter completer = new ResultCompleter();

        completer.cancellation = new SettableResult();

        final CompleterFuture future = new CompleterFuture(completer);

        completer.future = future;

        // The tag starts as Common.class and becomes a readable label only after the listener is
        // registered. If registration throws, the future fails with that exception instead.
        completer.tag = Common.class;

        try {

          updater.addListener(new UpdateIdListener(updateId, completer));

          completer.tag = "waitForSessionUpdateId:" + updateId;

        } catch (final Exception e) {

          future.fail(e);

        }

        // outer is not completed here directly; it is linked to future with a direct executor.
        FutureUtils.propagate(true, future, outer, DirectExecutor.INSTANCE);

      }

      break ;

      // Opcodes 4 and 5 pass a state change or an event straight to the dispatcher.
      case 4:

        ((StateDispatcher) this.target).dispatchState(
          (StateChange) this.argument
        );

      break ;

      case 5:

        ((StateDispatcher) this.target).dispatchEvent(
          (StateEvent) this.argument
        );

      break ;

      // Offers the result to every listener and collects those that return true. They are removed
      // only after the loop, because removing inside the for-each would make the HashSet iterator
      // throw ConcurrentModificationException.
      case 6: {

        final CaptureResultHub hub = (CaptureResultHub) this.target;

        final TotalCaptureResult result = (TotalCaptureResult) this.argument;

        final HashSet<CaptureResultListener> done = new HashSet<>();

        final HashSet<CaptureResultListener> listeners =
          (HashSet<CaptureResultListener>) hub.listeners;

        for (final CaptureResultListener listener : listeners) {

          if (listener.onResult(result)) {

            done.add(listener);

          }

        }

        if (!done.isEmpty()) {

          listeners.removeAll(done);

        }

      }

      break ;

      // Completes with false when there is no repeating session; otherwise it completes with
      // whether that session's id is attached.
      case 7: {

        final CameraController camera = (CameraController) this.target;

        final ResultCompleter completer = (ResultCompleter) this.argument;

        final ComponentHolder session = camera.repeatingSession;

        if (session == null) {

          completer.set(Boolean.FALSE);

        } else {

          final String id = CameraController.sessionId(session);

          completer.set(camera.attachState.isAttached(id));

        }

      }

      break ;

      // The surface is released before the texture it was built on.
      case 8:

        ((Surface) this.target).release();

        ((SurfaceTexture) this.argument).release();

      break ;

      // Marks the use case inactive but drops its entry only when it is also not attached. The
      // capture session is updated whether or not the id was known.
      case 9: {

        final CameraController camera = (CameraController) this.target;

        final String id = (String) this.argument;

        camera.log("Use case " + id + " INACTIVE", null);

        final LinkedHashMap map = (LinkedHashMap) camera.attachState.attachments;

        if (map.containsKey(id)) {

          final AttachInfo info = (AttachInfo) map.get(id);

          info.active = false;

          if (!info.attached) {

            map.remove(id);

          }

        }

        camera.updateCaptureSession();

      }

      break ;

      // Work is cancelled by the string form of the UUID.
      case 10:

        WorkCancellation.cancel(
          (WorkManagerHandle) this.target,
          ((UUID) this.argument).toString()
        );

      break ;

      // Cancels every id the query returns, then stores the current time under
      // last_cancel_all_time_ms. The time is saved even when no ids come back.
      case 11: {

        final WorkDatabase database = (WorkDatabase) this.target;

        final WorkManagerHandle manager = (WorkManagerHandle) this.argument;

        for (final String id : (List<String>) QueryRunner.run(
          database.x().a, true, false, new IndexedCallback(16))) {

          WorkCancellation.cancel(manager, id);

        }

        final Long now = System.currentTimeMillis();

        final Preference preference = new Preference("last_cancel_all_time_ms", now);

        database.t().b(preference);

      }

      break ;

      // A provider can be installed only once. While the delegate is still EMPTY, the pending
      // handler is taken and cleared and the provider installed, all under the lock. The handler
      // is then called outside the lock, and a later call reaches Checks.fail.
      case 12: {

        final DeferredProvider deferred = (DeferredProvider) this.target;

        final ValueProvider provider = (ValueProvider) this.argument;

        if (deferred.delegate == DeferredProvider.EMPTY) {

          final CallbackAdapter handler;

          synchronized (deferred) {

            handler = deferred.handler;

            deferred.handler = null;

            deferred.delegate = provider;

          }

          // The pending handler is given the provider; throws NullPointerException when none was pending.
          handler.callback.apply(provider);

        } else {

          Checks.fail("provide() can be called only once.");

        }

      }

      break ;

      // Under the set's lock: while values is null the provider is queued for later; once values
      // exists, the provider's value is fetched at once and added.
      case 13: {

        final LazySet set = (LazySet) this.target;

        final ValueProvider provider = (ValueProvider) this.argument;

        synchronized (set) {

          if (set.values == null) {

            set.providers.add(provider);

          } else {

            set.values.add(provider.get());

          }

        }

      }

      break ;

      // Each observer gets a CodedOutcome carrying its matcher's code when the snapshot value
      // matches, and the shared DefaultOutcome otherwise.
      case 14: {

        final List entries = (List) this.target;

        final StateSnapshot snapshot = (StateSnapshot) this.argument;

        for (final ObserverEntry entry : (List<ObserverEntry>) entries) {

          final Object value = snapshot.value;

          final StateMatcher matcher = entry.matcher;

          final Outcome outcome;

          if (matcher.matches(value)) {

            outcome = new CodedOutcome(matcher.code());

          } else {

            outcome = DefaultOutcome.INSTANCE;

          }

          entry.sink.post(outcome);

        }

      }

      break ;

      // Priority and, if present, the StrictMode policy are applied to the current thread before
      // the runnable runs. Nothing here resets them afterwards.
      case 15: {

        final ThreadSettings settings = (ThreadSettings) this.target;

        final Runnable runnable = (Runnable) this.argument;

        android.os.Process.setThreadPriority(settings.priority);

        final StrictMode.ThreadPolicy policy = settings.threadPolicy;

        if (policy != null) {

          StrictMode.setThreadPolicy(policy);

        }

        runnable.run();

      }

      break ;

      // The action runs first; if it throws, the run is not recorded as current and onStart is not
      // called.
      case 16: {

        final QueuedTask task = (QueuedTask) this.target;

        final TaskRun run = (TaskRun) this.argument;

        run.action.run();

        task.current = run;

        task.onStart.run();

      }

      break ;

      // Moves the task from running to completed, then dispatches it and every task completed
      // before this call. For example, with completed {A} and task B, the snapshot is {A},
      // completed becomes {A, B}, and B is dispatched before A.
      case 17: {

        final TaskDispatcher dispatcher = (TaskDispatcher) this.target;

        final QueuedTask task = (QueuedTask) this.argument;

        synchronized (dispatcher) {

          final HashSet<QueuedTask> snapshot = new HashSet<>(dispatcher.completed);

          dispatcher.running.remove(task);

          dispatcher.completed.add(task);

          final TaskRun current = task.current;

          final ValueBox owner;

          // A missing run or owner counts as inactive, so in those cases the run's key, if any, is
          // removed from tasksByKey.
          if (current == null
            || (owner = current.owner) == null
            || !((TaskHandle) owner.value).isActive()) {

            final TaskRun run = task.current;

            if ((run != null ? run.key() : null) != null) {

              final HashMap byKey = (HashMap) dispatcher.tasksByKey;

              final TaskRun latest = task.current;

              byKey.remove(latest != null ? latest.key() : null);

            }

          }

          dispatcher.dispatch(task);

          for (final QueuedTask other : snapshot) {

            dispatcher.dispatch(other);

          }

        }

      }

      break ;

      // Stores the close executor and action, and reads closeRequested, under the output's lock;
      // requestClose is called only after the lock is released. The surface is then registered
      // with the renderer and mapped from the output.
      case 18: {

        final SurfaceProcessor processor = (SurfaceProcessor) this.target;

        final SurfaceOutput output = (SurfaceOutput) this.argument;

        final TaskExecutor executor = processor.executor;

        final PairedAction closeAction = new PairedAction(1, processor, output);

        final boolean closeRequested;

        synchronized (output.lock) {

          output.closeExecutor = executor;

          output.closeAction = closeAction;

          closeRequested = output.closeRequested;

        }

        if (closeRequested) {

          output.requestClose();

        }

        final Surface surface = output.surface;

        final GlRenderer renderer = processor.renderer;

        // Both checks run before the renderer's surfaces map is touched; an existing entry for the
        // surface is kept, not overwritten.
        renderer.checkInitialized(true);

        renderer.checkThread();

        final HashMap surfaces = renderer.surfaces;

        if (!surfaces.containsKey(surface)) {

          surfaces.put(surface, GlRenderer.NO_OUTPUT);

        }

        processor.outputSurfaces.put(output, surface);

      }

      break ;

      // Counts a new input and builds a SurfaceTexture on the renderer's texture, sized to the
      // requested resolution. That texture is wrapped in a Surface for the request, with a
      // releaser for both, and frame callbacks go to the processor on its handler.
      case 19: {

        final SurfaceProcessor processor = (SurfaceProcessor) this.target;

        final SurfaceRequest request = (SurfaceRequest) this.argument;

        processor.inputCount++;

        final GlRenderer renderer = processor.renderer;

        renderer.checkInitialized(true);

        renderer.checkThread();

        final SurfaceTexture texture = new SurfaceTexture(renderer.textureId);

        final Size size = request.resolution;

        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());

        final Surface surface = new Surface(texture);

        request.provideSurface(
          surface, processor.executor,
          new SurfaceReleaser(processor, texture, surface)
        );

        texture.setOnFrameAvailableListener(processor, processor.handler);

      }

      break ;

      case 20:

        this.reportSurfaceTerminated();

      break ;

      // Timeout check: if the pending result is still not done, the completer fails with
      // TimeoutException and the pending result is cancelled with interruption. A finished result
      // is left alone.
      case 21: {

        final PendingResult pending = (PendingResult) this.target;

        final ResultCompleter completer = (ResultCompleter) this.argument;

        if (!pending.isDone()) {

          completer.setException(

            new TimeoutException(

              "Cannot complete surfaceList within 5000"

            )

          );

          pending.cancel(true);

        }

      }

      break ;

      // The future is the target of the argument plane; it receives the callable's value, or any
      // Exception it throws.
      case 22: {

        final Callable callable = (Callable) this.target;

        final BaseFuture future = (ResultFuture) ((ProxyPlane) this.argument).target;

        try {

          future.set(callable.call());

        } catch (final Exception e) {

          future.setException(e);

        }

      }

      break ;

      case 23:

        ((IntentHandler) this.target).handle(
          (Intent) this.argument
        );

      break ;

      // Deletes the named registry entry. An IllegalStateException also ends in success with
      // Empty, while any other exception fails the source.
      case 24: {

        final String name = (String) this.target;

        final TaskSource source = (TaskSource) this.argument;

        final Empty empty = Empty.INSTANCE;

        try {

          AppRegistry.getInstance(name).delete();

          source.setResult(empty);

        } catch (final IllegalStateException e) {

          source.setResult(empty);

        } catch (final Exception e) {

          source.setException(e);

        }

      }

      break ;

      case 25:

        FlutterFirebaseMessagingBackgroundService.W.D(
          (Intent) this.target,
          (CountDownLatch) this.argument
        );

      break ;

      // first is released unconditionally, and second only when it is not null.
      case 26: {

        final Releasable first = (Releasable) this.target;

        final Releasable second = (Releasable) this.argument;

        first.release();

        if (second != null) {

          second.release();

        }

      }

      break ;

      // The source receives the computed value, or the Exception that compute throws.
      case 27: {

        final ValueSource valueSource = (ValueSource) this.target;

        final TaskSource source = (TaskSource) this.argument;

        try {

          source.setResult(valueSource.compute());

        } catch (final Exception ex) {

          source.setException(ex);

        }

      }

      break ;

      // When the channel is not in the instance registry, a missing-instance error is built and
      // nothing is sent. Otherwise the channel and message go as a pair over postMessage.
      case 28: {

        final ScriptChannel channel = (ScriptChannel) this.target;

        final String message = (String) this.argument;

        final ChannelApi api = channel.api;

        final IndexedCallback callback = new IndexedCallback(2);

        final ComponentHolder registrar = api.registrar;

        if (!((InstanceRegistry) registrar.instances).contains(channel)) {

          new ChannelError(
            "missing-instance-error",
            "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.",
            ""
          );

        } else {

          final BinaryMessenger messenger = (BinaryMessenger) registrar.messenger;

          final PayloadCodec codec = registrar.codec();

          new ChannelRunner(
            messenger,
            "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
            codec,
            null
          ).send(ArgLists.pair(channel, message), new CallbackAdapter(13, callback));

        }

      }

      break ;

      // Finishes the scheduler job, passing false so that no reschedule is requested.
      default: {

        final JobService service = (JobInfoSchedulerService) this.target;

        final JobParameters parameters = (JobParameters) this.argument;

        service.jobFinished(parameters, false);

      }

      break ;

    }

  }

  /* The commands. */

  private void
  reportSurfaceTerminated() {

    final ManagedSurface surface = (ManagedSurface) this.target;

    final String stackTrace = (String) this.argument;

    // Waits for the termination future. On success, the global surface count is decremented and
    // logged with the in-use count.
    try {

      surface.terminationFuture.get();

      surface.logCounts(

        ManagedSurface.SURFACE_COUNT.decrementAndGet(),

        "Surface terminated",

        ManagedSurface.USED_COUNT.get()

      );

      return;

    }

    catch (final Exception ex) {

      // Any failure is logged with the stack trace passed as argument, then rethrown as
      // IllegalArgumentException. That exception reports closed and useCount, both read under the
      // surface's lock.
      Logs.error(

        "DeferrableSurface",

          "Unexpected surface termination for " + surface + "\nStack Trace:\n"

        + stackTrace

      );

      synchronized (surface.lock) {

        throw new IllegalArgumentException(

          String.format(

            "DeferrableSurface %s [closed: %b, use_count: %s] terminated"

          + " with unexpected exception.",

            surface, surface.closed, surface.useCount

          ), ex

        );

      }

    }

  }

}
