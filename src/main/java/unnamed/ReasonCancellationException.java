/*
 * A CancellationException that carries an integer code fixed at construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ReasonCancellationException extends CancellationException {
    public final int code;

    public ReasonCancellationException(int code) {
        this.code = code;
    }
}
