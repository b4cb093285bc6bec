/*
 * Computes a value at most once, on first use, with double-checked locking so that later reads
 * skip the lock.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy2 implements LazyValue, Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy2(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        // The UNINITIALIZED sentinel, not null, marks an empty slot, so an initializer that
        // returns null still has its result cached.
        this.value = StatePolicy.UNINITIALIZED;
        // The instance itself is the lock, so outside code that synchronizes on it contends with
        // initialization.
        this.lock = this;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != StatePolicy.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object result = this.value;
        StatePolicy uninitialized = StatePolicy.UNINITIALIZED;
        if (result != uninitialized) {
            return result;
        }
        synchronized (this.lock) {
            // Re-reads under the lock, since another thread may have filled the value between the
            // first check and entering the block.
            obj = this.value;
            if (obj == uninitialized) {
                Function0 function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                obj = function0.invoke();
                this.value = obj;
                // The initializer is cleared only after it succeeds; if it throws, the value stays
                // UNINITIALIZED and the next call retries.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        if (isInitialized()) {
            // Reads the value only when it is already set, so toString never triggers
            // initialization.
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
