package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Adds absolute seeking to mE. The stream is marked at its start and b holds the current position;
 * a backward seek resets to the start, and b is then called with the distance left to go.
 */
public final class SeekableByteInput extends mE {
    public SeekableByteInput(byte[] bytes) {
        super(bytes);
        // A read limit of Integer.MAX_VALUE keeps the start mark valid however far reading goes.
        this.a.mark(Integer.MAX_VALUE);
    }

    public final void seek(long target) throws IOException {
        int position = this.b;
        // Seeking backwards rewinds to the start and skips forward again.
        if (position > target) {
            this.b = 0;
            this.a.reset();
        } else {
            // For example, position 10 and target 25 leave a distance of 15.
            target -= position;
        }
        b((int) target);
    }

    public SeekableByteInput(InputStream inputStream) {
        super(inputStream);
        if (inputStream.markSupported()) {
            this.a.mark(Integer.MAX_VALUE);
            return;
        }
        throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
    }
}
