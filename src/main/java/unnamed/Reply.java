/*
 * Callback that receives the raw reply to a message sent through ValueBox.send.
 */
package unnamed;

public interface Reply {
    void reply(Object reply);
}
