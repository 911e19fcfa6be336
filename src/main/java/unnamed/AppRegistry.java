/*
 * Keeps a process-wide map from name to instance. Constructing an instance registers it,
 * getInstance looks it up and delete unregisters it, each while holding the APPS monitor.
 */
package unnamed;

import java.util.HashMap;

public final class AppRegistry {
    public static final HashMap<String, AppRegistry> APPS = new HashMap<>();
    public final String name;

    public AppRegistry(String name) {
        this.name = name;
        synchronized (APPS) {
            // A second instance built with the same name replaces the first in the map.
            APPS.put(name, this);
        }
    }

    public static AppRegistry getInstance(String name) {
        synchronized (APPS) {
            AppRegistry app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void delete() {
        synchronized (APPS) {
            // Removes whatever instance is mapped to this name at the time of the call.
            APPS.remove(name);
        }
    }
}
