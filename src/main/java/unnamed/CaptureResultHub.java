/*
 * Holds a set of capture-result listeners, where listeners that are equal collapse into one.
 */
package unnamed;

import java.util.HashSet;

public final class CaptureResultHub {
    public final Object listeners = new HashSet<CaptureResultListener>();
}
