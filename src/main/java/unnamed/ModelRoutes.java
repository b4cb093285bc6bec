/*
 * Three ComposableLambdaImpl constants built once at class load, each wrapping one ScreenLambda
 * body with false as the second argument, so every use shares the same instance and key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared instances, each created with a fixed integer key.
 */
public abstract class ModelRoutes {
    public static final ComposableLambdaImpl ROUTE_A = new ComposableLambdaImpl(
            502493951, false, ScreenLambda.returnText);
    public static final ComposableLambdaImpl ROUTE_B = new ComposableLambdaImpl(
            -1060867818, false, ScreenLambda.contactServiceIcon);
    public static final ComposableLambdaImpl ROUTE_C = new ComposableLambdaImpl(
            459665087, false, ScreenLambda.orderHistoryIcon);
}
