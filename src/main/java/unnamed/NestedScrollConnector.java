/*
 * Scroll connection that, for source 1 with a nonzero owner velocity, passes a bounded share of
 * the incoming offset to the owner's scroller and reports what it consumed. For source 2 it throws
 * once the high component of the leftover offset is nonzero. Offsets travel as longs packing two
 * floats: one in the high 32 bits and one in the low 32 bits.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public final class NestedScrollConnector implements ScrollConnection {
    public final BufferCursor owner;

    public NestedScrollConnector(BufferCursor bufferCursor) {
        Axis orientation = Axis.Vertical;
        this.owner = bufferCursor;
    }

    @Override
    public final long afterScroll(long consumed, long available, int source) {
        if (source == 2) {
            Axis orientation = Axis.Vertical;
            // Any leftover in the high half, however small, cancels with CancellationException;
            // zero leftover returns an empty offset.
            if (Float.intBitsToFloat((int) (available >> 32)) != 0.0f) {
                throw new CancellationException("Scroll cancelled");
            }
        }
        return 0L;
    }

    @Override
    public final long beforeScroll(int source, long available) {
        if (source == 1) {
            BaseBufferCursor bufferCursor = this.owner;
            AnimatedValue animatedValue = bufferCursor.velocity;
            // The 1e-6 threshold treats near-zero velocity as idle, so nothing is consumed and 0L
            // is returned.
            if (Math.abs(animatedValue.getValue()) > 1.0E-6d) {
                float lower = animatedValue.getValue() * bufferCursor.itemSize();
                float upper = (bufferCursor.layoutInfo().itemExtent + bufferCursor.layoutInfo().itemSpacing) * -Math.signum(animatedValue.getValue()) + lower;
                // The swap keeps lower <= upper. For velocity 0.5, itemSize 100 and extent plus
                // spacing 80: lower = 50 and upper = -30, swapped to the window [-30, 50].
                if (animatedValue.getValue() > 0.0f) {
                    float swap = upper;
                    upper = lower;
                    lower = swap;
                }
                Axis orientation = Axis.Vertical;
                float coerceInFloat = -Clamp.coerceInFloat(Float.intBitsToFloat((int) (available >> 32)), lower, upper);
                // Both negations flip the clamped high component into the scroller's sign and
                // back, so the reported consumption has the sign of available.
                float consumedDelta = -bufferCursor.scroller.consumeDelta(coerceInFloat);
                Axis orientation2 = Axis.Vertical;
                float y = Float.intBitsToFloat((int) (available & 4294967295L));
                long consumedBits = Float.floatToRawIntBits(consumedDelta);
                // The low half of available is passed through unchanged, and the consumed amount
                // goes into the high half.
                return (Float.floatToRawIntBits(y) & 4294967295L) | (consumedBits << 32);
            }
        }
        return 0L;
    }

    @Override
    public final Object afterFling(long consumed, long available, Continuation continuation) {
        Axis orientation = Axis.Vertical;
        Axis orientation2 = Axis.Vertical;
        // Returns at once, without suspending, a DurationValue built from available.
        long remaining = DurationValue.copy(available, 0.0f, 0.0f, 1);
        return new DurationValue(remaining);
    }
}
