/*
 * Wraps an upstream source and passes its bytes to the caller through an internal buffer, scanning
 * that buffer for gifControlPattern. Bytes up to four past each match start are forwarded
 * unchanged. If the following bytes end with a zero at offset 4 and the little-endian delay at
 * offsets 1–2 is below 2, the first byte and a delay of 10 are written instead, and the original
 * three bytes are dropped. requireBytes pulls more from upstream on demand.
 */
package unnamed;

public final class GifControlExtensionStripper extends JK {
    /**
     * Holds bytes read from upstream that have not yet been passed to the caller.
     */
    public final Buffer2 buffer = new Buffer2();

    public GifControlExtensionStripper(th source) {
        super(source);
    }

    @Override
    public final long read(Buffer2 buffer, long byteCount) {
        requireBytes(byteCount);
        if (this.buffer.size == 0L) {
            // An empty buffer after refilling means end of data, which returns -1, unless zero
            // bytes were requested.
            return byteCount == 0L ? 0L : -1L;
        }
        long totalRead = 0L;
        while (true) {
            // Find the next graphic control extension header that is fully buffered.
            long index = -1L;
            while (true) {
                // Searching from index + 1 keeps a rejected candidate from being found again.
                index = this.buffer.v(gifControlPattern.a_4[0], index + 1, Long.MAX_VALUE);
                if (index == -1L) {
                    break;
                }
                if (requireBytes(gifControlPattern.a_4.length) && this.buffer.S(index, gifControlPattern)) {
                    break;
                }
            }

            // With no match left, up to the remaining requested count is forwarded. A total of 0
            // reports end of data as -1.
            if (index == -1L) {
                if (totalRead < byteCount) {
                    long bytesRead = this.buffer.read(buffer, byteCount - totalRead);
                    if (bytesRead < 0L) {
                        bytesRead = 0L;
                    }
                    totalRead += bytesRead;
                }
                if (totalRead == 0L) {
                    return -1L;
                }
                return totalRead;
            }

            long bytesRead = this.buffer.read(buffer, index + 4);
            if (bytesRead < 0L) {
                bytesRead = 0L;
            }
            totalRead += bytesRead;

            // The little-endian frame delay follows the packed field; the block must end right after it.
            if (requireBytes(5)) {
                int blockSize =
                        (this.buffer.p(2) & 0xff) << 8
                                | (this.buffer.p(1) & 0xff);
                // Example: delay bytes 01 00 give a delay of 1, so with a zero at offset 4 the
                // output gets 0A 00, which is 10.
                if (this.buffer.p(4) == 0 && blockSize < 2) {
                    // Replace a frame delay below 2 with 10.
                    buffer.aj(this.buffer.p(0));
                    buffer.aj(10);
                    buffer.aj(0);
                    // Drops the first byte and the two delay bytes that were just written in
                    // rewritten form.
                    this.buffer.k(3);
                }
            }
        }
    }

    /**
     * Reads from the source until the internal buffer holds {@code requiredBytes} bytes;
     * returns whether that many bytes are available.
     */
    public final boolean requireBytes(long requiredBytes) {
        try {
            if (buffer.size >= requiredBytes) {
                return true;
            }
            long remaining = requiredBytes - buffer.size;
            // Returns true only when upstream delivers exactly the missing count, so a short read
            // returns false. Any Throwable is rethrown unchecked.
            return super.read(buffer, remaining) == remaining;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final Oh gifControlPattern = BrushFactory.i("0021F904");

    /**
     * Rethrows any Throwable without declaring it and never returns normally. The return type lets
     * callers write a throw statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
