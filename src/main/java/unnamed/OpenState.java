/*
 * Open state that carries a packed offset. Equality, hashing and text are all derived from that
 * single long.
 */
package unnamed;

public final class OpenState extends Qr {
    public final long offset;

    public OpenState(long offset) {
        this.offset = offset;
        // When the masked offset matches the pattern the message calls unspecified, the message is
        // passed to xQ.c.
        if ((offset & 9223372034707292159L) == 9205357640488583168L) {
            xQ.c("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenState)) {
            return false;
        }
        // Equality goes through PackedOffset.sameAs, while hashCode hashes the raw long.
        return PackedOffset.sameAs(this.offset, ((OpenState) other).offset);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return "Open(offset=" + PackedOffset.toDisplayString(this.offset) + ')';
    }
}
