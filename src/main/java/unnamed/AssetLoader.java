/*
 * Holds loader settings whose bundle path starts as "flutter_assets".
 */
package unnamed;

public final class AssetLoader {
    public final Settings settings = new Settings();

    public static final class Settings {
        public Object bundlePath = "flutter_assets";
    }
}
