/*
 * Reports whether the registry currently holds an instance.
 */
package unnamed;

public interface InstanceRegistry {
    boolean contains(Object instance);
}
