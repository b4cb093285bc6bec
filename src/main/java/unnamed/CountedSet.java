/*
 * Abstract set that delegates size to count(), so a subclass implements count plus the iterator
 * that AbstractSet needs.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set, CollectionMarker {
    public CountedSet() {}

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }

    public CountedSet(int i) {}
}
