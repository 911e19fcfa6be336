/*
 * Abstract wrapper over an implementation object. Subclasses supply the accessors for the physical
 * camera id, the timestamp and the configuration.
 */
package unnamed;

public abstract class OutputConfigurationBase {
    public final Object impl;

    public OutputConfigurationBase(Object impl) {
        this.impl = impl;
    }

    public abstract String getPhysicalCameraId();

    public abstract void setPhysicalCameraId(String physicalCameraId);

    public abstract void setTimestamp(long timestamp);

    public abstract Object getConfiguration();
}
