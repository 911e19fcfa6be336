/*
 * Array-backed set whose removeAt shifts the later values left and nulls the freed last slot, so i
 * must be below size.
 */
package unnamed;

public final class CompactSet {
    public final Object[] values;
    public int size;

    public CompactSet(Object... values) {
        this.values = values;
        this.size = values.length;
    }

    public void removeAt(int i) {
        System.arraycopy(values, i + 1, values, i, size - i - 1);
        values[--size] = null;
    }
}
