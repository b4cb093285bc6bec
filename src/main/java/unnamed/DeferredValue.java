/*
 * Completes a future at most once: complete maps a null result to the Owner2.NULL marker, because
 * a null value means not yet completed, then stores it by compare-and-set from null. Only the
 * first call succeeds, runs completeFuture and returns true; later calls return false.
 */
package unnamed;

public final class DeferredValue extends Owner2 {
    public final boolean complete(final Object o) {
        Object obj;
        if (o == null) {
            obj = Owner2.NULL;
        }
        else {
            obj = o;
        }
        if (Owner2.ATOMIC_HELPER.casValue(this, null, obj)) {
            Owner2.completeFuture(this);
            return true;
        }
        return false;
    }
    
    // Not supported: always throws a NullPointerException.
    @Override
    public final boolean completeExceptionally(final Throwable t) {
        throw null;
    }
}
