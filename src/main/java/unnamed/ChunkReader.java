/*
 * Declares one read operation that takes a sink, a byte count, a timeout and a nanosecond value,
 * and returns a long.
 */
package unnamed;

public interface ChunkReader {
  long read(ScrollRect sink, long byteCount, Timeout timeout, long timeoutNanos);
}
