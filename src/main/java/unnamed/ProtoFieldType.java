package unnamed;

public enum ProtoFieldType {
    DOUBLE
}
