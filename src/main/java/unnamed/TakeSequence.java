/*
 * Lazy sequence wrapper with two modes chosen by $kind, each holding an underlying sequence and a
 * count the constructor requires to be non-negative. take and drop fold a new limit into one
 * wrapper or a SequenceSource range instead of stacking layers, and they nest only when adding
 * counts overflows int.
 */
package unnamed;

import java.util.Iterator;

public final class TakeSequence implements Sequence, SequenceMarker {

    public final int $kind;
    public final Sequence sequence;
    public final int count;

    @Override
    public final Sequence take(int n) {
        switch ($kind) {
            case 0: {
                int newCount = count + n;
                // In kind 0, take(n) becomes SequenceSource(sequence, count, count + n); if count
                // is Integer.MAX_VALUE and n is 1 the sum wraps negative, so this is wrapped
                // instead.
                return newCount < 0 ? new TakeSequence(this, n, 1) : new SequenceSource(sequence, count, newCount);
            }
            default:
                // Kind 1 keeps the smaller limit: taking 5 of a count-3 wrapper returns this, and
                // taking 2 builds a new count-2 wrapper over the same sequence.
                return n >= count ? this : new TakeSequence(sequence, n, 1);
        }
    }

    @Override
    public final Sequence drop(int n) {
        switch ($kind) {
            case 0: {
                int newCount = count + n;
                return newCount < 0 ? new TakeSequence(this, n, 0) : new TakeSequence(sequence, newCount, 0);
            }
            default:
                int newCount = count;
                // Dropping at least count elements yields EmptySequence.INSTANCE; fewer gives
                // SequenceSource(sequence, n, count).
                return n >= newCount ? EmptySequence.INSTANCE : new SequenceSource(sequence, n, newCount);
        }
    }

    @Override
    public final Iterator iterator() {
        switch ($kind) {
            case 0:
                return new TakeSequenceIterator(this);
            default:
                return new TakeSequenceIterator(this, (byte) 0);
        }
    }

    public TakeSequence(Sequence sequence, int count, int $kind) {
        this.$kind = $kind;
        this.sequence = sequence;
        this.count = count;

        switch ($kind) {
            case 1: {
                if (count < 0) {
                    throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
                }
                return;
            }
            default: {
                if (count < 0) {
                    throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
                }
                return;
            }
        }
    }
}
