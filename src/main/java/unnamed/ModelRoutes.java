package unnamed;

/**
 * Shared instances, each created with a fixed integer key.
 */
public abstract class ModelRoutes {
    /**
     * Each instance is built once at class load and shared. The keys are fixed literals.
     */
    public static final EventDispatcher ROUTE_A = new EventDispatcher(
            ScreenLambda.returnText, false, 502493951);
    public static final EventDispatcher ROUTE_B = new EventDispatcher(
            ScreenLambda.contactServiceIcon, false, -1060867818);
    public static final EventDispatcher ROUTE_C = new EventDispatcher(
            ScreenLambda.orderHistoryIcon, false, 459665087);
}
