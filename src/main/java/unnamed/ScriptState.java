/*
 * Abstract subtype of EnumEntriesFactory that adds no members.
 */
package unnamed;

public abstract class ScriptState extends EnumEntriesFactory {
}
