/*
 * Always throws ClassCastException naming the object's runtime class and the target type.
 */
package unnamed;

public final class TypeChecks {
    public static void throwCastException(Object obj, String type) {
        throw new ClassCastException(obj.getClass().getName() + " cannot be cast to " + type);
    }
}
