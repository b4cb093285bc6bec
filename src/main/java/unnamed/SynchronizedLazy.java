/*
 * Lazy value that runs its initializer on first access and publishes the result with a
 * compare-and-set. Threads that race may each run the initializer, but all of them return the
 * first value stored.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements LazyValue, Serializable {
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "b");
    public volatile Function0 initializer;
    // Named to match the updater's field lookup.
    public volatile Object b = StatePolicy.UNINITIALIZED;

    @Override
    public final boolean isInitialized() {
        return this.b != StatePolicy.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object objInvoke = this.b;
        StatePolicy statePolicy = StatePolicy.UNINITIALIZED;
        if (objInvoke != statePolicy) {
            return objInvoke;
        }
        // A null initializer means a value was already stored and the initializer cleared, so the
        // stored field is returned.
        Function0 function0 = this.initializer;
        if (function0 != null) {
            Object newValue = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = valueUpdater;
            do {
                // Only the thread that wins the CAS clears the initializer and returns its own
                // result. A losing thread reads the stored value after the loop.
                if (atomicReferenceFieldUpdater.compareAndSet(this, statePolicy, newValue)) {
                    this.initializer = null;
                    return newValue;
                }
            } while (atomicReferenceFieldUpdater.get(this) == statePolicy);
        }
        return this.b;
    }

    @Override
    public final String toString() {
        // Never triggers initialization; an uninitialized value prints a fixed message instead.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
