/*
 * Abstract sink; each subclass takes one value at a time through accept.
 */
package unnamed;

public abstract class ValueConsumer {
    public abstract void accept(Object value);
}
