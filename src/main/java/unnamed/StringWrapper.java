/*
 * Wraps one string and takes its equality, hash and text from that string, so two wrappers of
 * equal text act as the same map key.
 */
package unnamed;

public final class StringWrapper {
    public final String value;

    public StringWrapper(String value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof StringWrapper && Intrinsics.i(this.value, ((StringWrapper)o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
