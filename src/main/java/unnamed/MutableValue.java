/*
 * Adds a setValue method to ValueHolder3 for writable holders.
 */
package unnamed;

public interface MutableValue extends ValueHolder3 {

    void setValue(Object value);
}
