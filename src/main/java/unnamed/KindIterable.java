/*
 * Yields a sequence whose iterator type is chosen by kind: 0 gives a FunctionIterator, 1 a
 * MappingIterator and every other value a MultiIterator. Each iterator is handed this object, from
 * which payload and owner are reachable.
 */
package unnamed;

import java.util.Iterator;

public final class KindIterable implements ItemSequence {
    public final int kind;
    public final Object payload;
    public final Callback1 owner;

    public KindIterable(int i, Callback1 function1, Object obj) {
        this.kind = i;
        this.payload = obj;
        this.owner = function1;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FunctionIterator(this);
            case 1:
                return new MappingIterator(this);
            default:
                return new MultiIterator(this);
        }
    }
}
