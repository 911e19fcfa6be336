// Stand-in for WorkManager's database, kept in memory: the state of each work id, and the
// preferences table.
package androidx.work.impl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Preference;

public class WorkDatabase {
    public final Map<String, String> workStates = new LinkedHashMap<>();
    public final Map<String, Long> preferences = new HashMap<>();

    public WorkSpecDao x() {
        return new WorkSpecDao(this);
    }

    public PreferenceDao t() {
        return new PreferenceDao(this);
    }

    /**
     * This stub's work spec DAO has no queries, unlike WorkManager's, which reads and writes the
     * work spec table.
     */
    public static final class WorkSpecDao {
        public final WorkDatabase a;

        WorkSpecDao(WorkDatabase a) {
            this.a = a;
        }
    }

    public static final class PreferenceDao {
        public final WorkDatabase a;

        PreferenceDao(WorkDatabase a) {
            this.a = a;
        }

        public void b(Preference preference) {
            synchronized (a) {
                a.preferences.put(preference.key, preference.value);
            }
        }
    }
}
