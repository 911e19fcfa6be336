/*
 * Keeps parallel key and value arrays with a live size. removeAt shifts the later entries left and
 * requires 0 <= i < size.
 */
package unnamed;

public final class CompactMap {
    public final Object[] keys;
    public final Object[] values;
    public int size;

    public CompactMap(Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
        this.size = keys.length;
    }

    public Object keyAt(int i) {
        return keys[i];
    }

    public Object valueAt(int i) {
        return values[i];
    }

    public void removeAt(int i) {
        // For example, with size 4 and i 1, two entries move from slots 2..3 to 1..2, size becomes
        // 3 and slot 3 is nulled.
        System.arraycopy(keys, i + 1, keys, i, size - i - 1);
        System.arraycopy(values, i + 1, values, i, size - i - 1);
        size--;
        keys[size] = null;
        values[size] = null;
    }
}
