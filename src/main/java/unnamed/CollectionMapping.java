// Java interop bridge: kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name the
// call sites give it.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionMapping {
    private CollectionMapping() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
