// Stand-in for WorkManager's Data: the key-value input of a piece of work.
package androidx.work;

import java.util.Map;

public final class Data {
    public final Map a;

    public Data(Map a) {
        this.a = a;
    }

    public String a(String key) {
        Object value = a.get(key);
        return value instanceof String ? (String) value : null;
    }
}
