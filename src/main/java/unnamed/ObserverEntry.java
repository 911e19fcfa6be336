/*
 * Pairs a state matcher with a sink that outcomes are posted to.
 */
package unnamed;

public final class ObserverEntry {
    public final StateMatcher matcher;
    public final Sink sink;

    public ObserverEntry(StateMatcher matcher, Sink sink) {
        this.matcher = matcher;
        this.sink = sink;
    }

    public interface Sink {
        void post(Outcome outcome);
    }
}
