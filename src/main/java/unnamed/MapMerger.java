/*
 * Merges one MergeableMap into another, copying the target first when it is not marked mutable.
 */
package unnamed;

public final class MapMerger {
    /**
     * An empty incoming map returns current as the same object. Otherwise the result may be a
     * fresh copy, so callers must use the returned map.
     */
    public static MergeableMap merge(Object current, Object incoming) {
        MergeableMap mutableMap = (MergeableMap) current;
        MergeableMap incomingMap = (MergeableMap) incoming;
        if (!incomingMap.isEmpty()) {
            if (!mutableMap.isMutable) {
                mutableMap = mutableMap.copy();
            }
            mutableMap.markMutable();
            if (!incomingMap.isEmpty()) {
                mutableMap.putAll(incomingMap);
            }
        }
        return mutableMap;
    }
}
