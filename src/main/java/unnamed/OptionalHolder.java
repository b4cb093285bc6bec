/*
 * Wraps one optional ActionCallback and compares it by identity.
 */
package unnamed;

public final class OptionalHolder {
    public final ActionCallback value;
    /**
     * 63 has bit 0 set, so DEFAULT holds null.
     */
    public static final OptionalHolder DEFAULT = new OptionalHolder(63, null);

    public OptionalHolder(int flags, ActionCallback action) {
        // Bit 0 of flags drops the given action.
        this.value = ((flags & 1) != 0 ? null : action);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return ((other instanceof OptionalHolder) && this.value == ((OptionalHolder) other).value);
    }

    @Override
    public final int hashCode() {
        ActionCallback action = this.value;
        // A null action hashes to 0; otherwise its hash is multiplied by a fixed factor.
        return (action != null ? action.hashCode() : 0) * 28629151;
    }
}
