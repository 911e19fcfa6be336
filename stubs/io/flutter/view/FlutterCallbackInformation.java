// Stand-in for Flutter's callback lookup: the engine's table of registered Dart callbacks is a map
// the host fills.
package io.flutter.view;

import java.util.HashMap;

public final class FlutterCallbackInformation {
    public static final HashMap<Long, FlutterCallbackInformation> CALLBACKS = new HashMap<>();
    public final String callbackName;
    public final String callbackClassName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackClassName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackClassName = callbackClassName;
        this.callbackLibraryPath = callbackLibraryPath;
    }

    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return CALLBACKS.get(handle);
    }
}
