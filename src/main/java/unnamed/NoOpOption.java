package unnamed;

/**
 * Implements Option with no members of its own.
 */
public final class NoOpOption implements Option {
}
