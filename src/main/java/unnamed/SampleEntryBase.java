/*
 * Adds nothing to StringProvider and only gives it an abstract subtype.
 */
package unnamed;

public abstract class SampleEntryBase extends StringProvider {
}
