/*
 * Event sink node that hands each dispatched Fq0 event to its HL handler and reports a fixed
 * sticky flag and an enabled flag. handler and enabled are not final, so both can be replaced
 * after construction.
 */
package unnamed;

public final class EventListenerAdapter extends FocusNode implements EventSink {

    public boolean enabled;

    public final boolean sticky;

    public HL handler;

    @Override
    public final void dispatch(Fq0 event) {
        this.handler.invoke(event);
    }

    @Override
    public final boolean isSticky() {
        return this.sticky;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    public EventListenerAdapter(boolean enabled, boolean sticky, HL handler) {
        this.enabled = enabled;
        this.sticky = sticky;
        this.handler = handler;
    }

}
