/*
 * Integer encoding choices, where only DEFAULT exists.
 */
package unnamed;

public enum IntEncoding {
    DEFAULT
}
