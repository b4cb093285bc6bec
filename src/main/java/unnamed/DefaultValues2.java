/*
 * Builds at class load a fixed map of float defaults keyed by ParamKeys: beta, theta and eta 1.0,
 * alpha 0.01, iota, epsilon and zeta 0.5, gamma and delta 0.1.
 */
package unnamed;

public abstract class DefaultValues2 {
    public static final Object defaults;

    static {
        defaults = MapUtils.mapOf(new Pair(ParamKeys.beta, Float.valueOf(1.0f)), new Pair(ParamKeys.theta, Float.valueOf(1.0f)), new Pair(ParamKeys.eta, Float.valueOf(1.0f)), new Pair(ParamKeys.alpha, Float.valueOf(0.01f)), new Pair(ParamKeys.iota, Float.valueOf(0.5f)), new Pair(ParamKeys.epsilon, Float.valueOf(0.5f)), new Pair(ParamKeys.zeta, Float.valueOf(0.5f)), new Pair(ParamKeys.gamma, Float.valueOf(0.1f)), new Pair(ParamKeys.delta, Float.valueOf(0.1f)));
    }
}
