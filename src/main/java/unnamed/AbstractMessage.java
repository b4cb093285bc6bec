/*
 * Base for messages that cache a hash code and write themselves to a coded output.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractMessage {
    protected int memoizedHashCode;

    public abstract int hashCodeFor(MessageSchema schema);

    public abstract void writeTo(CodedOutput output) throws IOException;
}
