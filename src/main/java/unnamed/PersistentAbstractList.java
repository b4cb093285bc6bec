/*
 * Abstract random-access list base that adds no members of its own.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class PersistentAbstractList extends AbstractCollectionBase implements RandomAccess, ListLike {
}
