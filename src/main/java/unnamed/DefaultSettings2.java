/*
 * Exposes one shared instance, built during class initialization, whose pool is a new BitmapPool.
 */
package unnamed;

public final class DefaultSettings2 extends PoolHolder {
    public static final DefaultSettings2 instance;

    static {
        DefaultSettings2 defaultSettings = new DefaultSettings2();
        defaultSettings.pool = new BitmapPool();
        instance = defaultSettings;
    }
}
