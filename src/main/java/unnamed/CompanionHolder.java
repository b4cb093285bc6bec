/*
 * Holds a single HolderCompanion instance shared through a static field.
 */
package unnamed;

public abstract class CompanionHolder {
    public static final HolderCompanion Companion = new HolderCompanion();
}
