/*
 * Single-method interface for a refresh action that takes and returns nothing.
 */
package unnamed;

public interface Refresher {
    void refresh();
}
