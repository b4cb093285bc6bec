/*
 * Adapts a byte source to InputStream, with mode choosing how the source is read. Mode 0 reads
 * directly from an in-memory Buffer2. Other modes wrap a RealBufferedSource whose buffer is
 * refilled from upstream in 8192-byte requests only when it is empty. Each method casts source by
 * mode, so a mode that does not match the source's real type fails with ClassCastException. The
 * fast transferTo path applies only to mode 1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SourceInputStream extends InputStream implements AutoCloseable {

  public final int mode;

  public final ByteSource source;

  public SourceInputStream(ByteSource byteSource, int mode) {
    super();
    this.mode = mode;
    this.source = byteSource;
  }

  @Override
  public int read() throws IOException {
    switch (this.mode) {
      case 0:
        Buffer2 buffer = (Buffer2) this.source;
        if (buffer.size <= 0L) {
          return -1;
        }
        // Masking turns the signed byte into 0..255, so a data byte of -1 comes back as 255 and -1
        // stays reserved for end of stream.
        return buffer.readByte() & 0xFF;
      default:
        RealBufferedSource bufferedSource = (RealBufferedSource) this.source;
        if (bufferedSource.closed) {
          throw new IOException("closed");
        }
        Buffer2 buf = bufferedSource.buffer;
        // The upstream is read only when nothing is buffered; a -1 from it means the source is
        // exhausted.
        if (buf.size == 0L &&
            bufferedSource.source.read(buf, 8192L) == -1L) {
          return -1;
        }
        return buf.readByte() & 0xFF;
    }
  }

  @Override
  public int read(byte[] data, int offset, int len) throws IOException {
    switch (this.mode) {
      case 0:
        Intrinsics.checkNotNullParameter(data, "sink");
        // Bounds checks and the end-of-data result come entirely from Buffer2.read.
        return ((Buffer2) this.source).read(data, offset, len);
      default:
        Intrinsics.checkNotNullParameter(data, "data");
        RealBufferedSource bufferedSource = (RealBufferedSource) this.source;
        if (bufferedSource.closed) {
          throw new IOException("closed");
        }
        // Bounds are checked before any refill, so bad arguments never pull data from upstream.
        ComposeUtils3.checkOffsetAndCount(data.length, offset, len);
        Buffer2 buf = bufferedSource.buffer;
        if (buf.size == 0L &&
            bufferedSource.source.read(buf, 8192L) == -1L) {
          return -1;
        }
        return buf.read(data, offset, len);
    }
  }

  private final void noop() {
  }

  @Override
  public int available() throws IOException {
    switch (this.mode) {
      case 0:

        // The long buffer size is clamped so that sizes above Integer.MAX_VALUE don't overflow the
        // int result.
        return (int) Math.min(((Buffer2) this.source).size, Integer.MAX_VALUE);
      default:

        RealBufferedSource bufferedSource = (RealBufferedSource) this.source;
        if (bufferedSource.closed) {
          throw new IOException("closed");
        }
        Buffer2 buf = bufferedSource.buffer;
        // Reports only bytes already buffered and never triggers a read from upstream.
        return (int) Math.min(buf.size, Integer.MAX_VALUE);
    }
  }

  @Override
  public void close() {
    switch (this.mode) {
      case 0:
        // In mode 0 close does nothing, so the buffer stays readable.
        break;
      default:
        ((RealBufferedSource) this.source).close();
        break;
    }

  }

  @Override
  public String toString() {
    switch (this.mode) {
      case 0:
        return source + ".inputStream()";
      default:
        return ((RealBufferedSource) source) + ".inputStream()";
    }
  }

  @Override
  public long transferTo(OutputStream outputStream) throws IOException {
    switch (mode) {
      case 1:

        Intrinsics.checkNotNullParameter(outputStream, "out");

        RealBufferedSource bufferedSource = (RealBufferedSource) source;
        if (bufferedSource.closed) {
          throw new IOException("closed");
        }
        long jTotal = 0;
        // Refill the buffer from the source and drain it segment by segment until exhausted.
        while (true) {
          Buffer2 buf = bufferedSource.buffer;
          if (buf.size == 0 &&
              bufferedSource.source.read(buf, 8192L) == -1L) {
            return jTotal;
          }
          // Each pass takes every buffered byte and adds it to the total before writing it out.
          long jCompleteSegmentByteCount = buf.size;
          jTotal += jCompleteSegmentByteCount;
          ComposeUtils3.checkOffsetAndCount(jCompleteSegmentByteCount, 0L, jCompleteSegmentByteCount);
          Segment segment = buf.head;
          while (jCompleteSegmentByteCount > 0) {
            Intrinsics.checkNotNull(segment);
            // Writes the smaller of the bytes still owed and the segment's readable span.
            int length = (int) Math.min(jCompleteSegmentByteCount, segment.limit - segment.pos);
            int pos = segment.pos;
            outputStream.write(segment.data, pos, length);
            segment.pos += length;
            long j = length;
            buf.size -= j;
            // A fully drained segment is unlinked, the buffer head moves to the next one, and the
            // old segment goes back to the pool.
            if (pos + length == segment.limit) {
              Segment segmentRecycle = segment.pop();
              buf.head = segmentRecycle;
              SegmentPool.recycle(segment);
              segment = segmentRecycle;
            }
            jCompleteSegmentByteCount -= j;
          }
        }
      default:
        // Other modes fall back to InputStream's copy loop, which goes through read(byte[], int,
        // int).
        return super.transferTo(outputStream);
    }
  }
}
