/*
 * Builds one StaticValueHolder at class load from DefaultFactories.t.
 */
package unnamed;

public abstract class DefaultDispatcherHolder {
    public static final StaticValueHolder instance;

    static {
        DefaultFactories factory = DefaultFactories.t;
        instance = new StaticValueHolder(factory);
    }
}
