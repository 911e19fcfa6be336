package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

/**
 * Class CameraOutputConfigs.
 */

public abstract class CameraOutputConfigs {

  /** Constructor for class CameraOutputConfigs. */

  public
  CameraOutputConfigs() {

    super();

  }

  /**
   * Method createOutputConfiguration.
   * @param size Size.
   * @param klass The class of the output surface.
   * @return The OutputConfiguration Object.
   */

  public static OutputConfiguration
  createOutputConfiguration(

    final Size size,

    final Class klass

  ) {

    // Uses the platform constructor that takes a size and a surface class, which needs API level
    // 26 or later.
    return new OutputConfiguration(size, klass);

  }

}
