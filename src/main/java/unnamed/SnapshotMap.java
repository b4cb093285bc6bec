package unnamed;

import java.util.Map;

/**
 * A map that can also hand out a snapshot of itself.
 */
public interface SnapshotMap extends Map, IndexedSource {
    /**
     * Returns the snapshot typed as Object, so callers must cast it.
     */
    public abstract Object snapshot();
}
