/*
 * Wraps arguments as lists: single gives an immutable one-element list, and pair gives a
 * fixed-size two-element list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ArgLists {
    public static List single(Object value) {
        return Collections.singletonList(value);
    }

    public static List pair(Object first, Object second) {
        return Arrays.asList(first, second);
    }
}
