// Java interop bridge: Kotlin's shared empty list (kotlin.collections.EmptyList, what emptyList()
// returns) under the names the call sites give it.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListHolder {
    public static final List instance = CollectionsKt.emptyList();
    public static final List INSTANCE = instance;

    private EmptyListHolder() {
    }
}
