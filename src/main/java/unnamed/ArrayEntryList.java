/*
 * Holds an entry array as an EntryList, keeping the caller's own array.
 */
package unnamed;

public final class ArrayEntryList implements EntryList {
    public final Object[] entries;

    public ArrayEntryList(Object[] entries) {
        this.entries = entries;
    }
}
