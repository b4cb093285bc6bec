/*
 * Ln0 whose lookups read only this HashMap; c removes the key through the parent first, then from
 * the map, and returns the parent's result.
 */
package unnamed;

import java.util.HashMap;

public final class MapCache extends Ln0 {
    public final HashMap cache = new HashMap();

    @Override // unnamed.Ln0
    public final In0 a(Object obj) {
        return (In0) this.cache.get(obj);
    }

    @Override // unnamed.Ln0
    public final Object c(Object obj) {
        Object removed = super.c(obj);
        this.cache.remove(obj);
        return removed;
    }
}
