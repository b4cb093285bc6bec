/*
 * Abstract base type that implements SerialDescriptor2 and adds no members of its own.
 */
package unnamed;

public abstract class AbstractBrush implements SerialDescriptor2 {

}
