/*
 * Size-limited cache whose put stores an entry in its State tracker or hands it to the delegate
 * Store. The last argument of put is compared with the tracker's maxSize. If it is larger, any
 * entry under the same key is evicted and the entry goes straight to the delegate; otherwise the
 * entry is stored and the tracker is trimmed back to maxSize.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SizeBoundedCache {
    public final Object delegate;
    public final Object tracker;
    public long maxWeight;

    public SizeBoundedCache(long userLimit, Store delegate) {
        this.maxWeight = userLimit;
        this.delegate = delegate;
        this.tracker = new State(this, userLimit);
    }

    public SizeBoundedCache() {
        SlotKind kind = SlotKind.Lsq2;
        this.delegate = new Slot();
        this.tracker = new Slot();
    }

    public final void put(CacheKey key, Renderable bitmap, Map metadata, long placeId) {
        State state = (State) this.tracker;
        long maxWeight = state.maxSize;
        Map cache = (LinkedHashMap) state.entries;

        // Entries larger than the limit are dropped here and handed to the delegate.
        if (placeId > maxWeight) {
            Object oldValue = cache.remove(key);
            if (oldValue != null) {
                state.currentSize = state.getSize() - state.sizeOf(key, oldValue);
                state.onEntryRemoved(key, oldValue, null);
            }
            ((Store) this.delegate).put(key, bitmap, metadata, placeId);
            return;
        }

        TimedResult newValue = new TimedResult(bitmap, metadata, placeId);
        Object oldValue = cache.put(key, newValue);

        long size = state.getSize();
        // The new entry's size is added before the replaced entry's is subtracted, and trimToSize
        // runs last on the net total: with sizes from sizeOf, a total of 40 plus a new 25 gives
        // 65, then minus a replaced 10 gives 55.
        state.currentSize = state.sizeOf(key, newValue) + size;
        if (oldValue != null) {
            state.currentSize = state.getSize() - state.sizeOf(key, oldValue);
            state.onEntryRemoved(key, oldValue, newValue);
        }
        state.trimToSize(state.maxSize);
    }
}
