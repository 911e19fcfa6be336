/*
 * Creates the engine's script runner over the inherited JNI handle, then registers a
 * WorkmanagerPlugin by its class and attaches it.
 */
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartMessenger;

import java.util.HashMap;

public final class Engine extends EngineHost {
    public final ScriptRunner dartRunner;
    public final Registry registry = new Registry();

    public Engine(Context context) {
        // jni is already set here because superclass field initializers run before this
        // constructor body.
        dartRunner = new ScriptRunner(jni, new ValueBox(new DartMessenger()));
        WorkmanagerPlugin plugin = new WorkmanagerPlugin();
        ((HashMap) registry.pluginsByClass).put(WorkmanagerPlugin.class, plugin);
        plugin.onAttachedToEngine(new FlutterPluginBinding(context.getApplicationContext(), dartRunner.messenger));
    }

    public static final class Registry {
        public final Object pluginsByClass = new HashMap();
    }
}
