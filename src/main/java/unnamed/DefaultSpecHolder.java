/*
 * Holds one shared KeyedLambda that wraps SpecLambda.INSTANCE with a fixed key.
 */
package unnamed;

public abstract class DefaultSpecHolder {
    public static final KeyedLambda DEFAULT_SPEC = new KeyedLambda(SpecLambda.INSTANCE, false, -1136304369);
}
