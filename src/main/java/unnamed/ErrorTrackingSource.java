/*
 * Wraps another source so that any exception thrown by a read is stored in lastError and then
 * rethrown to the caller.
 */
package unnamed;

public final class ErrorTrackingSource extends JK {
    public Exception lastError;

    public ErrorTrackingSource(Tu0 source) {
        super(source);
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            this.lastError = e;
            throw e;
        }
    }
}
