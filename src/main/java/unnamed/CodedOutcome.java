/*
 * An Outcome that carries a fixed int code.
 */
package unnamed;

public final class CodedOutcome implements Outcome {
    public final int code;

    public CodedOutcome(int code) {
        this.code = code;
    }
}
