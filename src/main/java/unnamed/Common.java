/*
 * Helpers that build property maps and create the error for a type that has no encoder.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Common {
    public static HashMap annotation(Class type, ProtoField property) {
        HashMap properties = new HashMap();
        properties.put(type, property);
        return properties;
    }

    public static Map use(Map properties) {
        // The map is copied first, so later changes to the argument do not show through the
        // returned read-only map.
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    public static RuntimeException unexpected(Object value) {
        // The error is returned, not thrown, and the caller decides whether to throw it.
        return new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getName());
    }
}
