/*
 * Declares an abstract subtype of ActivityIntents that adds no members.
 */
package unnamed;

public abstract class AbstractNode extends ActivityIntents {
}
