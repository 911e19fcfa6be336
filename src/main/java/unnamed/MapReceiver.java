/*
 * Callback that receives a whole map at once.
 */
package unnamed;

import java.util.Map;

public interface MapReceiver {
    void receive(Map map);
}
