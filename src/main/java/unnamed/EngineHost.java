/*
 * Base class that gives each engine its own FlutterJNI instance.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public class EngineHost {
    public final FlutterJNI jni = new FlutterJNI();
}
