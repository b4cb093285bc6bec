/*
 * Wraps an action that runs on invoke unless skipInvoke was set; either way it returns cF0.a.
 */
package unnamed;

public final class ConditionalAction implements FL {
    public final boolean skipInvoke;
    public final FL action;

    public ConditionalAction(FL action, boolean z) {
        this.skipInvoke = z;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!this.skipInvoke) {
            this.action.invoke();
        }
        return cF0.a;
    }
}
