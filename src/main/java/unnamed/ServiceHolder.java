/*
 * Builds two shared defaults once, at class load: a CompositionHolder over StateFactory.DEFAULT
 * and a new ShrinkageCurve.
 */
package unnamed;

public abstract class ServiceHolder {
    public static final CompositionHolder defaultStore;
    public static final ShrinkageCurve defaultFactory;

    static {
        StateFactory factory = StateFactory.DEFAULT;
        defaultStore = new CompositionHolder(factory);
        defaultFactory = new ShrinkageCurve();
    }
}
