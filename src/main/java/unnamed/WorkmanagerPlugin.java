/*
 * Connects the plugin to a Flutter engine. Attaching stores the binding, builds two ContextHelper
 * instances from the application context, and registers this object as the WorkmanagerApi handler
 * on the binary messenger. Detaching removes that handler and drops the method channel and the
 * binding.
 */
package unnamed;

import android.content.Context;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.Objects;

public final class WorkmanagerPlugin implements FlutterPlugin, WorkmanagerApi {
    public ContextHelper methodChannel;
    public ContextHelper callbackChannel;
    public long callbackHandle;
    public FlutterPluginBinding pluginBinding;
    public BackgroundWorker backgroundWorker;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        flutterPluginBinding.getClass();
        this.pluginBinding = flutterPluginBinding;
        // requireNonNull throws here if the binding has no application context, before any handler
        // is registered.
        this.callbackChannel = new ContextHelper(Objects.requireNonNull(flutterPluginBinding.applicationContext), new CallbackHandler(4, this));
        this.methodChannel = new ContextHelper(flutterPluginBinding.applicationContext, 29);
        final BinaryMessenger messenger = flutterPluginBinding.binaryMessenger;
        // Throws NullPointerException on a null messenger before registering.
        messenger.getClass();
        // Registers this plugin as the handler for incoming API calls
        ChannelRegistrar.register(WorkmanagerApi.REGISTRAR, messenger, this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        flutterPluginBinding.getClass();
        final BinaryMessenger messenger = flutterPluginBinding.binaryMessenger;
        messenger.getClass();
        // A null handler unregisters the plugin
        ChannelRegistrar.register(WorkmanagerApi.REGISTRAR, messenger, null);
        // callbackChannel, callbackHandle and backgroundWorker keep their values after detaching.
        this.methodChannel = null;
        this.pluginBinding = null;
    }
}
