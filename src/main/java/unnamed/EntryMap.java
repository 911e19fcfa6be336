/*
 * Raw HashMap subtype that adds no behaviour.
 */
package unnamed;

import java.util.HashMap;

public final class EntryMap extends HashMap {}
