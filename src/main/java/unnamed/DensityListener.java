/*
 * Each c call fetches a value from the resolver and invokes the callback only when FR.i says it
 * differs from the last one forwarded, then remembers it.
 */
package unnamed;

/**
 * Reads the value for FJ0.a and passes it to the callback whenever it changes.
 */
public final class DensityListener implements K40 {
    public final HL callback;
    public cJ0 previous;

    public DensityListener(HL function1) {
        this.callback = function1;
    }

    @Override
    public final void c(N40 resolver) {
        cJ0 value = (cJ0) resolver.b(FJ0.a);
        if (!FR.i(value, this.previous)) {
            this.previous = value;
            this.callback.invoke(value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityListener)) {
            return false;
        }
        // Equality and the hash use only the callback and ignore previous.
        return ((DensityListener) obj).callback == this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
