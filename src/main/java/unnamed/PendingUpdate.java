/*
 * An update that is applied later by calling apply.
 */
package unnamed;

public interface PendingUpdate {
    void apply();
}
