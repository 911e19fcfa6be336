/*
 * A pending list and an optional blocker object, both plain state with no logic.
 */
package unnamed;

import java.util.ArrayList;

public final class TaskQueue {
    public final ArrayList pending = new ArrayList();
    public Object blocker;
}
