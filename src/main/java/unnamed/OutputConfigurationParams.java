/*
 * Holds a configuration object and a mutable timestamp that stays zero until set.
 */
package unnamed;

public final class OutputConfigurationParams {
    public final Object configuration;
    public long timestamp;

    public OutputConfigurationParams(Object configuration) {
        this.configuration = configuration;
    }
}
