/*
 * Decompresses bytes from a buffered source into a Buffer using a java.util.zip Inflater. read
 * calls readInflated repeatedly until it produces output, the stream ends, or the source runs dry.
 * pendingInputBytes records how many bytes of the source's head segment were handed to the
 * inflater, so that the bytes actually consumed can later be skipped in the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    public final Inflater inflater;
    public final RealBufferedSource source;
    public int pendingInputBytes;
    public boolean closed;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    public final long readInflated(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (byteCount < 0) {
            throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount == 0) {
            return 0L;
        }
        try {
            Segment segment = sink.writableSegment(1);
            // Output is capped at the free space in the 8192-byte segment. For example, with limit
            // 8000 and byteCount 1000, toRead is 192.
            int toRead = (int) Math.min(byteCount, 8192 - segment.limit);
            // Only the head segment of the source buffer is given to the inflater, and only when
            // it has run out of input.
            if (this.inflater.needsInput() && !this.source.exhausted()) {
                Segment head = this.source.buffer.head;
                Intrinsics.checkNotNull(head);
                int limit = head.limit;
                int pos = head.pos;
                int available = limit - pos;
                this.pendingInputBytes = available;
                this.inflater.setInput(head.data, pos, available);
            }
            int inflated = this.inflater.inflate(segment.data, segment.limit, toRead);
            int pending = this.pendingInputBytes;
            if (pending != 0) {
                // Example: 100 bytes were handed over and 30 remain, so 70 are skipped in the
                // source and pendingInputBytes drops to 30.
                int consumed = pending - this.inflater.getRemaining();
                this.pendingInputBytes -= consumed;
                this.source.skip(consumed);
            }
            if (inflated > 0) {
                segment.limit += inflated;
                sink.size = sink.size + inflated;
                return inflated;
            }
            // When nothing was inflated into a segment that is still empty, it is unlinked from
            // the sink and recycled, so the buffer holds no empty segment.
            if (segment.pos == segment.limit) {
                sink.head = segment.pop();
                SegmentPool.recycle(segment);
                return 0L;
            }
            return 0L;
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // The closed flag makes a second close do nothing, so the inflater is ended only once.
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            do {
                long read = readInflated(sink, byteCount);
                if (read > 0) {
                    return read;
                }
                // A finished stream or one needing a dictionary returns -1. If the source is
                // exhausted before then, an EOFException follows.
                if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    return -1L;
                }
            } while (!this.source.exhausted());
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable thrown) {
            // Any failure, including checked IOExceptions, is rethrown as is without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.source.source.timeout();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
