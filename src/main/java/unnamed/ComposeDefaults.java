/*
 * Holds one shared ComposableLambda4, built once at class load from the default key provider.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final ComposableLambda4 defaultConfig;

    static {
        EmptyKeyProvider defaultKey = EmptyKeyProvider.DEFAULT_KEY;
        defaultConfig = new ComposableLambda4(defaultKey, false, -1741544742);
    }
}
