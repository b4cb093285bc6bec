/*
 * A List that also exposes getSource and getItems.
 */
package unnamed;

import java.util.List;

public interface SnapshotList extends List {
    Object getSource();

    List getItems();
}
