/*
 * Bundles three int codes (children, self and event) into an immutable value, with three shared
 * presets built from fixed codes.
 */
package unnamed;

public final class DispatchAction {
    /**
     * BLOCK and CONSUME share the children and self codes and differ only in the event code, 1
     * versus 2.
     */
    public static final DispatchAction DISPATCH_BLOCK = new DispatchAction(4, 4, 1);
    public static final DispatchAction DISPATCH_CONSUME = new DispatchAction(4, 4, 2);
    public static final DispatchAction DISPATCH_PASS = new DispatchAction(3, 1, 1);
    public final int childrenAction;
    public final int eventAction;
    public final int selfAction;

    /**
     * Arguments run children, self, event, and each one passes its named check before any field is
     * set.
     */
    public DispatchAction(int childrenAction, int selfAction, int eventAction) {
        HashUtils.checkEnumNotNull(childrenAction, "childrenAction");
        HashUtils.checkEnumNotNull(selfAction, "selfAction");
        HashUtils.checkEnumNotNull(eventAction, "eventAction");
        this.childrenAction = childrenAction;
        this.selfAction = selfAction;
        this.eventAction = eventAction;
    }
}
