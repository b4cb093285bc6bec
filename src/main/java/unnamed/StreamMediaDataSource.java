/*
 * Adapts the qE stream to MediaDataSource. The stream's position is tracked in a field, and
 * dataStream.c seeks only when a read asks for a different offset. getSize reports -1,
 * MediaDataSource's value for an unknown size, and close does nothing.
 */
package unnamed;

import java.io.IOException;

public final class StreamMediaDataSource extends android.media.MediaDataSource implements AutoCloseable {
    public final qE dataStream;

    public long position;

    public StreamMediaDataSource(qE dataStream) {
        this.dataStream = dataStream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long offset, byte[] buffer, int offset2, int count) {
        if (count == 0) {
            return 0;
        }
        // A negative offset returns -1, the end-of-data value MediaDataSource expects.
        if (offset < 0)
            return -1;
        long currentPosition = this.position;
        qE dataStream = this.dataStream;
        try {
            if (currentPosition != offset) {
                // Example: at position 100 with 50 bytes available, offset 150 returns -1 without
                // seeking, while offset 120 seeks. A position of -1, left by a failure, skips this
                // check and always seeks.
                if (currentPosition >= 0 && offset >= currentPosition + dataStream.a.available()) {
                    return -1;
                }
                dataStream.c(offset);
                this.position = offset;
            }

            // The read is capped at what is available; for example, count 4096 with 1000 bytes
            // available reads at most 1000.
            int sizeInCurrent = dataStream.a.available();
            int sizeInCurrent2 = count;
            if (sizeInCurrent < sizeInCurrent2) {
                sizeInCurrent2 = dataStream.a.available();
            }
            int readBytes = dataStream.read(buffer, offset2, sizeInCurrent2);

            if (readBytes >= 0) {
                this.position += (long) readBytes;
                return readBytes;
            }
        } catch (IOException ignored) {
        }
        // An IOException or a negative read sets position to -1, so the next read always seeks
        // first.
        this.position = -1;
        return -1;
    }

    @Override
    public final long getSize() {
        return -1;
    }
}
