/*
 * Marks one work entry CANCELLED in the database's state map unless it is absent or already
 * SUCCEEDED or FAILED.
 */
package unnamed;

import java.util.Map;

public final class WorkCancellation {
    public static void cancel(WorkManagerHandle manager, String id) {
        Map<String, String> states = manager.database.workStates;
        String state = states.get(id);
        // An unknown id is never added to the map, and states other than the two finished ones,
        // such as RUNNING or ENQUEUED, are overwritten.
        if (state != null && !state.equals("SUCCEEDED") && !state.equals("FAILED")) {
            states.put(id, "CANCELLED");
        }
    }
}
