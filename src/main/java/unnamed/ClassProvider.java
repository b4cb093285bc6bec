/*
 * Interface for providers that expose a target Class.
 */
package unnamed;

public interface ClassProvider extends BaseProvider {
    Class getTargetClass();
}
