package unnamed;

/**
 * The entry shown at the top of the AI record screen. A video entry (VideoEntry) is the one kind
 * the tutorial overlay can lead to.
 */
public interface TopEntry {
}
