package unnamed;

/**
 * Keeps a source and a listener, and hands the listener to source.a during construction.
 */
public final class Subscription2 {
    public final eX source;
    public lX listener;

    public Subscription2(eX source, lX listener) {
        this.source = source;
        this.listener = listener;
        source.a(listener);
    }
}
