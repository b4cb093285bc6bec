/*
 * Exposes the insertion-ordered hash set P50 as a java.util.Set. Queries go through parent and
 * changes through instance, which the constructor sets to the same object, so reads always see
 * what writes did. addAll and removeAll inline the set's insertion-link and probe steps. Equality
 * and hash code come from the wrapped set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ScatterSetAdapter implements qT, Set, Indexed {
    public final P50 parent;
    public final P50 instance;

    public ScatterSetAdapter(P50 parent) {
        this.parent = parent;
        this.instance = parent;
    }

    @Override
    public final boolean add(Object element) {
        return this.instance.a(element);
    }

    @Override
    public final boolean addAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        P50 set = this.instance;
        // g is the count that size() reports. Comparing it before and after shows whether anything
        // changed, so adding only duplicates returns false.
        int initialSize = set.g;
        for (Object element : iterable) {
            int index = set.d(element);
            set.b[index] = element;
            // append the slot to the insertion-order links after the current tail
            long[] links = set.c;
            int last = set.d;
            // Each link word keeps the previous slot in its low 31 bits and the next slot in bits
            // 31 to 61. The new slot gets the old tail as its previous slot and the all-ones next
            // field.
            links[index] = last & 0x7fffffffL | 0x3fffffff80000000L;
            // Integer.MAX_VALUE means the chain has no tail. Otherwise only the old tail's next
            // field is replaced: with tail 5 and new index 9, slot 5 now points forward to 9 and
            // slot 9 back to 5.
            if (last != Integer.MAX_VALUE) {
                links[last] = (index & 0x7fffffffL) << 31 | links[last] & 0xc00000007fffffffL;
            }
            set.d = index;
            // The head is set only for the first slot linked into an empty chain.
            if (set.e == Integer.MAX_VALUE) {
                set.e = index;
            }
        }
        return initialSize != set.g;
    }

    @Override
    public final void clear() {
        this.instance.b();
    }

    @Override
    public final boolean contains(Object element) {
        return this.parent.c(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!this.parent.c(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (ScatterSetAdapter.class == otherClass) {
                return Intrinsics.areEqual(this.parent, ((ScatterSetAdapter) other).parent);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.parent.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.parent.g == 0;
    }

    @Override
    public final Iterator iterator() {
        return new MultiIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        return this.instance.g(element);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        P50 set = this.instance;
        int initialSize = set.g;
        Iterator iterator = iterable.iterator();
        elements:
        while (true) {
            boolean hasNext = iterator.hasNext();
            int probeOffset = 0;
            if (!hasNext) {
                break;
            }
            Object element = iterator.next();
            // The hash, zero for null, is multiplied and then mixed with a copy of itself shifted
            // left by 16. The low 7 bits become the tag compared against metadata bytes, and the
            // bits above them, masked by f, give the starting slot.
            int hash = (element != null ? element.hashCode() : 0) * -862048943;
            int spread = hash ^ hash << 16;
            int h2 = spread & 0x7f;
            int mask = set.f;
            int probeIndex = spread >>> 7 & mask;
            // open-addressing probe over groups of 8 metadata bytes
            while (true) {
                long[] metadata = set.a;
                int group = probeIndex >> 3;
                int shift = (probeIndex & 7) << 3;
                long low = metadata[group] >>> shift;
                // Reads eight metadata bytes starting at an unaligned probeIndex and takes the
                // upper bytes from the next word. When shift is 0 the mask term is zero, because
                // Java would treat a shift by 64 as a shift by 0.
                long groupBits = -(long) shift >> 63 & metadata[group + 1] << 64 - shift | low;
                long matches = h2 * 72340172838076673L ^ groupBits;
                // Each byte that equals the tag leaves its high bit set. Candidates are confirmed
                // with areEqual, and one that differs is cleared with bits &= bits - 1.
                long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
                while (true) {
                    int index;
                    if (bits != 0L) {
                        index = (Long.numberOfTrailingZeros(bits) >> 3) + probeIndex & mask;
                        if (!Intrinsics.areEqual(set.b[index], element)) {
                            bits &= bits - 1L;
                            continue;
                        }
                    } else {
                        // When no candidate matches and this test is zero, the probe moves on.
                        // Each jump is 8 slots longer than the last, so starts run p, p+8, p+24,
                        // p+48, wrapped by f. Otherwise the element counts as absent.
                        if ((groupBits & ~groupBits << 6 & 0x8080808080808080L) == 0L) {
                            probeOffset += 8;
                            probeIndex = probeIndex + probeOffset & mask;
                            break;
                        }
                        index = -1;
                    }
                    if (index >= 0) {
                        // Only a found slot is passed to h. An absent element leaves the set
                        // unchanged.
                        set.h(index);
                    }
                    continue elements;
                }
            }
        }
        return initialSize != set.g;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        return this.instance.i(elements);
    }

    @Override
    public final int size() {
        return this.parent.g;
    }

    @Override
    public final String toString() {
        return this.parent.toString();
    }

    @Override
    public final Object[] toArray() {
        return ColorUtils.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ColorUtils.toArray(this, array);
    }
}
