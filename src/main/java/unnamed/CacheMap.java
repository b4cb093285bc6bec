/*
 * A ViewModelInstance that holds one insertion-ordered LinkedHashMap of entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheMap extends ViewModelInstance {

    public final LinkedHashMap entries = new LinkedHashMap<>();
}
