/*
 * Holds a value set, which stays unset until assigned, plus a provider set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    public Set values;
    public final Set providers = new HashSet();
}
