/*
 * Single-argument function whose behavior kind selects. Kind 0 casts the argument to
 * ObserverSource and returns a new DispatchingRunnable(5, owner). Any other kind casts it to
 * DelayRequest, calls owner.refresh() and returns Unit.a. A wrong argument type throws
 * ClassCastException.
 */
package unnamed;

public final class StateCallback2 extends ArityLambda implements Function1 {
    public final ServiceOwner owner;
    public final int kind;

    public StateCallback2(ServiceOwner serviceOwner, int arity) {
        super(1);
        this.kind = arity;
        this.owner = serviceOwner;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (kind) {
            case 0: {
                final ObserverSource observerSource = (ObserverSource) scope;
                return new DispatchingRunnable(5, owner);
            }
            default: {
                final long n = ((DelayRequest)scope).packedValue;
                this.owner.refresh();
                return Unit.a;
            }
        }
    }
}
