/*
 * Value object describing a database index by name, uniqueness, column list and per-column sort
 * orders. The constructor fills empty orders with one "ASC" per column. equals and hashCode treat
 * any two names starting with "index_" as equal, provided the other fields match. hashCode maps
 * all such names to one constant, which keeps the two methods consistent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IndexInfo {
    public final String name;
    public final boolean unique;
    public final List columns;
    public List orders;

    public IndexInfo(String name, boolean unique, List columns, List orders) {
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(orders, "orders");
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
        Collection collection = (Collection) orders;
        // without explicit orders every column is ascending
        if (collection.isEmpty()) {
            // For example, columns [a, b] with empty orders become orders [ASC, ASC]. A non-empty
            // orders list is kept as given, even if its size differs from the column count.
            int size = columns.size();
            ArrayList list = new ArrayList<>(size);
            collection = list;
            for (int i = 0; i < size; i++) {
                list.add("ASC");
            }
        }
        this.orders = (List) collection;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof IndexInfo) {
            IndexInfo other = (IndexInfo) o;
            // Uniqueness, columns and orders must all match before the names are compared at all.
            if (this.unique == other.unique && Intrinsics.areEqual(this.columns, other.columns) && Intrinsics.areEqual(this.orders, other.orders)) {
                String name = this.name;
                boolean generated = StringsExt.startsWith(name, "index_", false);
                String otherName = other.name;
                // A prefixed name matches any other prefixed name, so index_a equals index_b. A
                // name without the prefix must match exactly. A prefixed name never equals an
                // unprefixed one, so the relation stays symmetric.
                if (generated) {
                    return StringsExt.startsWith(otherName, "index_", false);
                }
                return name.equals(otherName);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Every prefixed name contributes the same constant in place of its hash. unique adds 1 or
        // 0, and the columns and then the orders are mixed in after it.
        int i = ((StringsExt.startsWith(name, "index_", false) ? -1184239155 : name.hashCode()) * 31 + (this.unique ? 1 : 0)) * 31;
        int h = HttpStatusFormatter.combine(this.columns, i, 31);
        return this.orders.hashCode() + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Index{name='");
        sb.append(this.name);
        sb.append("', unique=");
        sb.append(this.unique);
        sb.append(", columns=");
        sb.append(this.columns);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append("'}");
        return sb.toString();
    }
}
