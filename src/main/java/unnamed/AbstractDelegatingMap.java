/*
 * Map whose entrySet, keySet, values and size are final and forward to four abstract methods, so a
 * subclass supplies the views and count while AbstractMap builds lookups such as get on the entry
 * set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractDelegatingMap extends AbstractMap implements Map, MapMarker {
    public abstract Set createEntrySet();

    public abstract Set createKeySet();

    public abstract Collection createValues();

    public abstract int computeSize();

    @Override
    public final Set entrySet() {
        return createEntrySet();
    }

    @Override
    public final Set keySet() {
        return createKeySet();
    }

    @Override
    public final int size() {
        return computeSize();
    }

    @Override
    public final Collection values() {
        return createValues();
    }
}
