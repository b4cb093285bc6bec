/*
 * Abstract base whose subclasses supply a label string through getLabel.
 */
package unnamed;

public abstract class StringProvider {
    public abstract String getLabel();
}
