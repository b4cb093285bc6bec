package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared instances, each created with a fixed integer key.
 */
public abstract class ModelRoutes {
    /**
     * Each instance is built once at class load and shared. The keys are fixed literals.
     */
    public static final ComposableLambdaImpl ROUTE_A = new ComposableLambdaImpl(
            ScreenLambda.returnText, false, 502493951);
    public static final ComposableLambdaImpl ROUTE_B = new ComposableLambdaImpl(
            ScreenLambda.contactServiceIcon, false, -1060867818);
    public static final ComposableLambdaImpl ROUTE_C = new ComposableLambdaImpl(
            ScreenLambda.orderHistoryIcon, false, 459665087);
}
