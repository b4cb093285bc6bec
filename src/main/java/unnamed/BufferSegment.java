/*
 * Fixed 8192-byte chunk linked into a circular doubly linked list; bytes from pos up to limit are
 * readable. shared marks an array also seen by another segment, and owned marks the segment
 * allowed to append.
 */
package unnamed;

public final class BufferSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public final boolean owned;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owned = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owned) {
        Checks.checkParameter(data, "data");
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owned = owned;
    }

    /**
     * Unlinks this segment and returns the next one, or null when it was the ring's only member;
     * null neighbours throw, so it must be linked.
     */
    public final BufferSegment pop() {
        BufferSegment result = this.next;
        if (result == this) {
            result = null;
        }
        BufferSegment prev = this.prev;
        Checks.checkNotNull(prev);
        prev.next = this.next;
        BufferSegment next = this.next;
        Checks.checkNotNull(next);
        next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(BufferSegment segment) {
        Checks.checkParameter(segment, "segment");
        segment.prev = this;
        segment.next = this.next;
        BufferSegment next = this.next;
        Checks.checkNotNull(next);
        next.prev = segment;
        this.next = segment;
    }

    /**
     * The copy views the same array and range without owning it, and this segment is marked shared
     * so later compaction never shifts bytes under the copy.
     */
    public final BufferSegment sharedCopy() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true, false);
    }

    public final void writeTo(BufferSegment out, int length) {
        Checks.checkParameter(out, "sink");
        if (!out.owned) {
            throw new IllegalStateException("only owner can write");
        }
        int currentLimit = out.limit;
        if (currentLimit + length > 8192) {
            if (out.shared) {
                throw new IllegalArgumentException();
            }
            // Compaction slides out's bytes to index 0; with pos 100, limit 8000 and length 250,
            // 8250 exceeds 8192 but 8150 fits, so limit becomes 7900 before the copy.
            if ((currentLimit + length) - out.pos > 8192) {
                throw new IllegalArgumentException();
            }
            ArrayUtils.copyRange(0, out.pos, out.limit, out.data, out.data);
            out.limit -= out.pos;
            out.pos = 0;
        }
        ArrayUtils.copyRange(out.limit, this.pos, this.pos + length, this.data, out.data);
        out.limit += length;
        this.pos += length;
    }
}
