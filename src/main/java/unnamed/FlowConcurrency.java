/*
 * Reads the default flow concurrency from a system property, with default 16 and bounds 1 to
 * Integer.MAX_VALUE.
 */
package unnamed;

public abstract class FlowConcurrency {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = RectUtils.loadIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
