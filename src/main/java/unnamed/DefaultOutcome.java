/*
 * A shared singleton Outcome that carries no data.
 */
package unnamed;

public final class DefaultOutcome implements Outcome {
    public static final DefaultOutcome INSTANCE = new DefaultOutcome();
}
