package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Instances of class CacheHolder: creates its collections on construction
 * without keeping them.
 */

public final class
CacheHolder {

  /**
   * Constructor for class CacheHolder.
   */

  public
  CacheHolder() {

    super();

    // Each collection is created and dropped at once. No field holds them, so clear has nothing to
    // empty.
    new HashMap<>();

    new LinkedHashSet<>();

    new LinkedHashMap<>();

  }

  /**
   * Method clear: does nothing.
   */

  public void
  clear() {}

}
