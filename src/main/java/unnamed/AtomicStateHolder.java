/*
 * Pairs an atomic reference, starting out null, with a DataStoreScope created for each holder;
 * both are exposed as final fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicStateHolder {
    public final AtomicReference ref = new AtomicReference(null);
    public final DataStoreScope events = new DataStoreScope();
}
