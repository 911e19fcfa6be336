/*
 * Keeps an in-memory string deque, together with the preferences object, key and separator given
 * at construction.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PersistedQueue {
    public final Object queue = new ArrayDeque<String>();
    public final Object preferences;
    public final Object key;
    public final Object separator;

    public PersistedQueue(Object preferences, Object key, Object separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
