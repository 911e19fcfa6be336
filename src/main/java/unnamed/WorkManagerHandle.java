/*
 * Immutable handle that only carries the WorkDatabase passed to it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkManagerHandle {
    public final WorkDatabase database;

    public WorkManagerHandle(WorkDatabase database) {
        this.database = database;
    }
}
