/*
 * Holds a data source's state: a lock bound to this holder, a buffer, a closed flag and a
 * callback.
 */
package unnamed;

public final class StreamHolder implements DataSource {
    public final ResourceHolder lock = new ResourceHolder(this);

    public ViewHostCallback buffer;
    public boolean closed;
    public ReaderCallback callback;
}
