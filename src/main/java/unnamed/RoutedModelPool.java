/*
 * Reconciles live model entries with the active routing set. syncRoutes releases entries for
 * routes that have gone, keeps ready entries, and rebuilds missing or not-ready ones through
 * factory. The other methods check readiness, list ready entries, or release everything. Each
 * entry removed or replaced is released, so the pool owns entry lifetimes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.service.ModelCenterManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Keeps one model entry per route key, in insertion order.
 */
public final class RoutedModelPool {
    public final Function1 factory;
    public final LinkedHashMap entries = new LinkedHashMap();

    public RoutedModelPool(Function1 factory) {
        this.factory = factory;
    }

    public final boolean allReady() {
        LinkedHashMap entries = this.entries;
        // An empty pool counts as not ready, even though no entry is failing.
        if (entries.isEmpty()) {
            return false;
        }
        for (Object entry : entries.values()) {
            if (!((ModelEntry) entry).isReady()) {
                return false;
            }
        }
        return true;
    }

    public final void syncRoutes(ModelCenterManager.ActiveModelRoutingSet routingSet) {
        Intrinsics.checkNotNullParameter(routingSet, "routingSet");
        Set<RouteKey> routeKeys = routingSet.getRouteKeys();
        // Stale keys are collected first, because removing from entries while iterating its key
        // set would throw ConcurrentModificationException.
        ArrayList staleKeys = new ArrayList();
        Iterator keys = this.entries.keySet().iterator();

        Object key;
        while (keys.hasNext()) {
            key = keys.next();
            if (!routeKeys.contains((RouteKey) key)) {
                staleKeys.add(key);
            }
        }

        Iterator staleIterator = staleKeys.iterator();

        while (staleIterator.hasNext()) {
            RouteKey staleKey = (RouteKey) staleIterator.next();
            ModelEntry removed = (ModelEntry) this.entries.remove(staleKey);
            if (removed != null) {
                removed.release();
            }
        }

        Iterator routes = routeKeys.iterator();

        while (routes.hasNext()) {
            RouteKey routeKey = (RouteKey) routes.next();
            ModelEntry existing = (ModelEntry) this.entries.get(routeKey);
            // Ready entries are kept as they are; an entry that exists but is not ready is
            // released before it is replaced.
            if (existing != null && existing.isReady()) {
                continue;
            }

            if (existing != null) {
                existing.release();
            }

            // put on an existing key keeps its insertion position. For example, with entries A, B
            // and routes B, C where B is not ready: A is released and removed, B is rebuilt in
            // place, and C is appended.
            this.entries.put(routeKey, this.factory.invoke(routingSet.requireRoute(routeKey)));
        }
    }

    public final ArrayList readyEntries() {
        Iterable pool = this.entries.values();
        ArrayList ready = new ArrayList();
        Iterator iterator = pool.iterator();

        while (iterator.hasNext()) {
            Object entry = iterator.next();
            if (((ModelEntry) entry).isReady()) {
                ready.add(entry);
            }
        }

        return ready;
    }

    public final void releaseAll() {
        LinkedHashMap entries = this.entries;
        Iterator iterator = entries.values().iterator();

        while (iterator.hasNext()) {
            ModelEntry entry = (ModelEntry) iterator.next();
            entry.release();
        }

        entries.clear();
    }
}
