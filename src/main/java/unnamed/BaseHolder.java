/*
 * Abstract type with no members of its own, built entirely on EnumEntriesFactory.
 */
package unnamed;

public abstract class BaseHolder extends EnumEntriesFactory {
}
