package unnamed;

/**
 * Instances of class DebugLevel: a named level whose text is shown as
 * the bare name for level zero and in angle brackets otherwise.
 */

public final class
DebugLevel {

  /**
   * Field NONE: The no-debug level.
   */

  public static final DebugLevel NONE = new DebugLevel("NONE", 0);

  /**
   * Field FULL: The full debug level.
   */

  public static final DebugLevel FULL = new DebugLevel("FULL", 0);

  /**
   * Field level: Selects how the name is shown.
   */

  public final int level;

  /**
   * Field name: The name of the object.
   */

  public final String name;

  /**
   * Constructor for class DebugLevel.
   * @param name The name of the object.
   * @param level The level of the object.
   */

  public
  DebugLevel(final String name, final int level) {

    this.level = level;

    this.name = name;

  }

  /**
   * Implementation of method toString.
   */

  @Override public final String
  toString() {

    // Level 0 returns the bare name, and any other level wraps it: name "X" with level 2 gives
    // "<X>". NONE and FULL both use level 0.
    String text = this.name;

    switch (this.level) {

      case 0: break;

      default : text = "<" + text + ">"; break;

    }

    return text;

  }

}
