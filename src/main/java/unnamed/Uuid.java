/*
 * Immutable 128-bit identifier stored as a high long and a low long, with a shared NIL constant.
 * compareTo orders by the high half and then the low half as unsigned numbers, equals compares
 * both halves, and toString builds the 36-character hyphenated text form.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final int compareTo(Object obj) {
        Uuid uuid = (Uuid) obj;
        StringChecks.checkNotNullParameter(uuid, "other");
        long mostSig = this.mostSigBits;
        long otherMostSig = uuid.mostSigBits;
        if (mostSig != otherMostSig) {
            // Unsigned, so a half of -1 (all bits set) sorts after 1, not before it.
            return Long.compareUnsigned(mostSig, otherMostSig);
        }
        return Long.compareUnsigned(this.leastSigBits, uuid.leastSigBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        if (this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.mostSigBits ^ this.leastSigBits);
    }

    @Override
    public final String toString() {
        // 36 bytes: hyphens (ASCII 45) go at 8, 13, 18 and 23, and writeEncodedChunk fills the
        // spans 0–7, 9–12 and 14–17 from mostSigBits and 19–22 and 24–35 from leastSigBits.
        byte[] bytes = new byte[36];
        ComposeUiUtils.writeEncodedChunk(this.mostSigBits, bytes, 0, 0, 4);
        bytes[8] = 45;
        ComposeUiUtils.writeEncodedChunk(this.mostSigBits, bytes, 9, 4, 6);
        bytes[13] = 45;
        ComposeUiUtils.writeEncodedChunk(this.mostSigBits, bytes, 14, 6, 8);
        bytes[18] = 45;
        ComposeUiUtils.writeEncodedChunk(this.leastSigBits, bytes, 19, 0, 2);
        bytes[23] = 45;
        ComposeUiUtils.writeEncodedChunk(this.leastSigBits, bytes, 24, 2, 8);
        return new String(bytes, CharsetHolder.utf8);
    }
}
