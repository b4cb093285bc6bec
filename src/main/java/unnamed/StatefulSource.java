package unnamed;

import java.util.Map;

/**
 * Source exposing two counters, a reset, an optional listener and an entry map.
 */
public interface StatefulSource {
    int getPriority();

    int getCount();

    void clear();

    /**
     * Defaults to null, so callers must handle a missing listener.
     */
    default Lambda1 getListener() {
        return null;
    }

    Map getEntries();
}
