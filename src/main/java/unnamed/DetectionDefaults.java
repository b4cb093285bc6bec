/*
 * Builds the shared defaultOptions dispatcher once, at class load, from SessionConfig.INSTANCE
 * with its flag set to false.
 */
package unnamed;

public abstract class DetectionDefaults {
    static {
        SessionConfig sessionConfig = SessionConfig.INSTANCE;
        defaultOptions = new EventDispatcher(sessionConfig, false, 408052321);
        ModelSpecB modelspecb = ModelSpecB.INSTANCE;
        new EventDispatcher(modelspecb, false, -398669803);
    }

    public static final EventDispatcher defaultOptions;
}
