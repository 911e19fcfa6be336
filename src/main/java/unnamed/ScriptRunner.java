/*
 * Runs a callback's library entrypoint through FlutterJNI at most once per instance. Every later
 * call only logs a warning and returns.
 */
package unnamed;

import android.util.Log;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.FlutterCallbackInformation;

public final class ScriptRunner {
    public final FlutterJNI jni;
    public final ValueBox messenger;
    public boolean running;

    public ScriptRunner(FlutterJNI jni, ValueBox messenger) {
        this.jni = jni;
        this.messenger = messenger;
    }

    public void runCallback(CallbackArgs args) {
        if (running) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        // Set before the JNI call, so a call that throws still leaves the runner marked as
        // running.
        running = true;
        FlutterCallbackInformation info = args.info;
        // The bundle path and assets come from args; the entry name and library path come from the
        // callback's FlutterCallbackInformation.
        jni.runBundleAndSnapshotFromLibrary(args.bundlePath, info.callbackName, info.callbackLibraryPath, args.assets);
    }
}
