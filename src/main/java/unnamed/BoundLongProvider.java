/*
 * Supplies a long on demand by asking the ServiceOwner to resolve it, passing the cache flag that
 * was fixed at construction.
 */
package unnamed;

public final class BoundLongProvider implements ValueProvider {
    public final boolean fromCache;
    public final ServiceOwner source;

    public BoundLongProvider(ServiceOwner source, boolean fromCache) {
        this.source = source;
        this.fromCache = fromCache;
    }

    @Override
    public final long get() {
        return source.resolve(fromCache);
    }
}
