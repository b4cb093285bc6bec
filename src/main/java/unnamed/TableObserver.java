/*
 * Turns a set of invalidated table ids into the names this observer watches. If any match, it
 * notifies the ChangeCallback held in the tracker's lock field. tableIds and tableNames are
 * parallel arrays matched by index.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class TableObserver {
    public final Set resolvedTableNames;
    public final DelegatingHolder invalidationTracker;
    public final int[] tableIds;
    public final String[] tableNames;

    public TableObserver(DelegatingHolder invalidationTracker, int[] tableIds, String[] tableNames) {
        this.invalidationTracker = invalidationTracker;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
        Set set = EmptySet.INSTANCE;
        // Precomputed for the one-table case, where onInvalidated returns this set instead of
        // building one.
        this.resolvedTableNames = tableNames.length == 0 ? set : LayoutCombiner.singletonSet(tableNames[0]);
        // The fields are assigned before this check, but mismatched array lengths still make
        // construction throw.
        if (tableIds.length != tableNames.length) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public final void onInvalidated(Set invalidatedTablesIds) {
        Object list;
        int[] tableIds = this.tableIds;
        int length = tableIds.length;
        Object empty = EmptySet.INSTANCE;
        if (length != 0) {
            if (length != 1) {
                MutableUrlList temp = new MutableUrlList();
                int idx = 0;
                // Example: ids [3, 7], names [a, b] and invalidated set {7} collect [b].
                for (int position : tableIds) {
                    int newIdx = idx + 1;
                    if (invalidatedTablesIds.contains(position)) {
                        temp.add(this.tableNames[idx]);
                    }
                    idx = newIdx;
                }
                list = LayoutCombiner.build(temp);
            } else {
                list = invalidatedTablesIds.contains(tableIds[0]) ? this.resolvedTableNames : empty;
            }
        } else {
            list = empty;
        }
        // Only emptiness matters here: the callback receives Unit, not the matched names.
        if (!((Collection) list).isEmpty()) {
            DelegatingHolder holder = this.invalidationTracker;
            Unit unit = Unit.INSTANCE;
            ((ChangeCallback) holder.lock).notifyChanged(unit);
        }
    }
}
