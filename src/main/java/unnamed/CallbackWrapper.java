/*
 * Forwards each event to $callback, then calls a() on that same event.
 */
package unnamed;

public final class CallbackWrapper extends I40 implements pB {
    public HL $callback;

    @Override
    public final void M(xU event) {
        this.$callback.invoke(event);
        event.a();
    }
}
