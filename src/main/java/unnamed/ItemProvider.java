package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The contentType lambda of the items(list) calls of lazy lists and grids: it reads the item at the
 * index and gives no content type. kind only tells the call sites apart.
 */
public final class ItemProvider implements Function1 {
    public final List items;
    public final int kind;

    public ItemProvider(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
