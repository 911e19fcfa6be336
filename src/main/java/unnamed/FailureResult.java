package unnamed;

public final class FailureResult {
    @Override
    public String toString() {
        return "Failure";
    }
}
