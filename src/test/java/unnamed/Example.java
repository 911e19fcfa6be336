/*
 * Runs one workmanager background task end to end on Robolectric and prints what each step left
 * behind. It registers Dart callback handle 7 and saves it in the plugin's shared preferences,
 * then DispatchRunnable kind 1 starts an engine for the worker. A Dart-side handler is then
 * installed on the executeTask channel, RunnableDispatcher kind 1 runs, and the worker's future is
 * read.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.view.FlutterCallbackInformation;

import java.util.Collections;
import java.util.List;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Plays the host: starts one background task and prints each step.
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void runBackgroundTask() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Handle 7 ties this entry to the long saved in the preferences next, and the stub's
        // lookupCallbackInformation reads only this map.
        FlutterCallbackInformation.CALLBACKS.put(7L, new FlutterCallbackInformation("callbackDispatcher", "", "package:app/main.dart"));
        // commit() writes synchronously, so the handle is stored before the worker is built and
        // run.
        context.getSharedPreferences("flutter_workmanager_plugin", 0).edit()
                .putLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", 7L).commit();
        BackgroundWorker worker = new BackgroundWorker(context, new WorkerParameters(new Data(
                Collections.singletonMap("dev.fluttercommunity.workmanager.DART_TASK", "sync"))));

        new DispatchRunnable(1, worker, new AssetLoader()).run();
        Engine engine = worker.i;
        System.out.println("1. engine plugins: " + ((java.util.Map) engine.registry.pluginsByClass).keySet()
                + "; plugin linked to worker: " + (worker.l.backgroundWorker == worker)
                + "; Dart callback run: " + engine.jni.entrypoint);

        // The handler must be in place before the second step, because the stub DartMessenger
        // answers null on a channel that has no handler.
        PayloadCodec codec = (PayloadCodec) TaskFlutterApi.codec.getValue();
        ((DartMessenger) engine.dartRunner.messenger.value).setMessageHandler(
                "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.executeTask", (message, reply) -> {
                    System.out.println("2. Dart got executeTask with " + codec.decode(message) + ", answers true");
                    // The reply is a one-element list holding true, encoded with the same codec
                    // that decoded the message.
                    reply.reply(codec.encode(List.of(true)));
                });
        new RunnableDispatcher(1, worker).run();
        System.out.println("3. worker result: " + worker.m.future.get());
    }
}
