/*
 * Presents a TrieMap as a set view whose meaning depends on kind. Kind 0 acts as the entry set,
 * matching both key and value, and any other kind acts as the key set, matching keys alone. Size,
 * membership and iteration each read the map at the moment they are called.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends AbstractSetBase
{
    public final int kind;
    public final TrieMap map;

    public MapEntrySetView(final TrieMap map, final int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 0: {
                Checks.notNull(map, "map");
                this.map = map;
                break;
            }
            default: {
                Checks.notNull(map, "map");
                this.map = map;
            }
        }
    }

    @Override
    public final int getSize() {
        return switch (this.kind) {
            default -> this.map.count();
            case 0 -> this.map.count();
        };
    }

    @Override
    public final boolean contains(final Object element) {
        return switch (this.kind) {
            default -> {
                final TrieMap map = this.map;
                yield map.containsKey(element);
            }
            case 0 -> {
                if (!(element instanceof Map.Entry)) {
                    yield false;
                }
                else {
                    final Map.Entry entry = (Map.Entry)element;
                    Checks.notNull(entry, "element");
                    final TrieMap map = this.map;
                    Checks.notNull(map, "map");
                    final Object value = map.get(entry.getKey());
                    // A null lookup is ambiguous, meaning either an absent key or a key mapped to
                    // null, so containsKey decides. For example, the entry (k, null) matches only
                    // if k is present.
                    if (value == null) {
                        yield entry.getValue() == null && map.containsKey(entry.getKey());
                    }
                    yield value.equals(entry.getValue());
                }
            }
        };
    }

    @Override
    public final Iterator iterator() {
        return switch (this.kind) {
            default -> {
                final TrieNode node = this.map.root;
                Checks.notNull(node, "node");
                // TrieIterator gets eight fresh node iterators, all built as TypedNodeIterator
                // kind 1 here and kind 0 in the entry case, so the view's kind is carried into
                // iteration.
                final NodeIterator[] array = new NodeIterator[8];
                for (int i = 0; i < 8; ++i) {
                    array[i] = new TypedNodeIterator(1);
                }
                yield new TrieIterator(node, array);
            }
            case 0 -> {
                final TrieNode node = this.map.root;
                Checks.notNull(node, "node");
                final NodeIterator[] array = new NodeIterator[8];
                for (int i = 0; i < 8; ++i) {
                    array[i] = new TypedNodeIterator(0);
                }
                yield new TrieIterator(node, array);
            }
        };
    }
}
