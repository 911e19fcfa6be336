/*
 * Adapts a wrapped implementation object to the output-configuration base. The camera ID setter
 * and getConfiguration both cast impl to OutputConfigurationParams only after a type check, while
 * setTimestamp casts and writes its timestamp field directly.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public class ConfigurationWrapper extends OutputConfigurationBase {
    @Override
    public final String getPhysicalCameraId() {
        // Always returns null, whatever was passed to setPhysicalCameraId.
        return null;
    }

    @Override
    public final void setPhysicalCameraId(final String physicalCameraId) {
        ((OutputConfiguration)this.getConfiguration()).setPhysicalCameraId(physicalCameraId);
    }

    @Override
    public void setTimestamp(final long timestamp) {
        ((OutputConfigurationParams)this.impl).timestamp = timestamp;
    }

    public ConfigurationWrapper(final Object impl) {
        super(impl);
    }

    @Override
    public Object getConfiguration() {
        final Object impl = this.impl;
        Checks.checkArgument(impl instanceof OutputConfigurationParams);
        return ((OutputConfigurationParams)impl).configuration;
    }
}
