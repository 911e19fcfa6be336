/*
 * Anything that is released through a single close call.
 */
package unnamed;

public interface ClosableResource {
    void close();
}
