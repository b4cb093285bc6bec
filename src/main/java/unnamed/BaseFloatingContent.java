/*
 * Declares an abstract subclass of f00 that adds no members of its own.
 */
package unnamed;

public abstract class BaseFloatingContent extends f00 {
}
