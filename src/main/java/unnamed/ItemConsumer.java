/*
 * Consumes queued items that the scheduler passes in.
 */
package unnamed;

public interface ItemConsumer {
    void consume(QueuedItem item);
}
