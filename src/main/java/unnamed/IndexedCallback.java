/*
 * Function keyed by kind. For kind 16 it lists the ids of work whose state is not finished, and
 * every other kind returns null.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

public final class IndexedCallback implements Function {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object arg) {
        if (kind != 16) {
            return null;
        }
        // Ids of the work that has not reached a finished state.
        ArrayList<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> work : ((WorkDatabase) arg).workStates.entrySet()) {
            // For example, {a=RUNNING, b=FAILED, c=ENQUEUED} gives [a, c], in the map's iteration
            // order.
            if (!Arrays.asList("SUCCEEDED", "FAILED", "CANCELLED").contains(work.getValue())) {
                ids.add(work.getKey());
            }
        }
        return ids;
    }
}
