package unnamed;

/**
 * Declares a final subtype of IdGenerator that adds no members.
 */
public final class CoordinatorBehavior extends IdGenerator {
}
