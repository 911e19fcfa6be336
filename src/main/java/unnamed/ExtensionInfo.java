/*
 * Holds a message key field and an extension descriptor. Construction fails with a null-pointer
 * error when the containing default instance is null.
 */
package unnamed;

public final class ExtensionInfo {
    public final ProtoMessage keyField;
    public final ProtoExtensionDescriptor valueField;

    public ExtensionInfo(ProtoDefaultInstance containingDefault, ProtoMessage message, ProtoMessage keyField, ProtoExtensionDescriptor valueField) {
        if (containingDefault == null) {
            Failures.throwNullPointer("Null containingTypeDefaultInstance");
            throw null;
        }
        this.keyField = keyField;
        this.valueField = valueField;
    }
}
