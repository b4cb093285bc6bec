/*
 * Holds shared MainHandlerHolder instances that wrap fixed defaults for the int, object, boolean
 * and double types, each created once when the class loads.
 */
package unnamed;

public abstract class DefaultValues {
    public static final MainHandlerHolder intDefault = new MainHandlerHolder(Integer.valueOf(4));
    public static final MainHandlerHolder objectDefault = new MainHandlerHolder(DefaultMarker.instance);
    public static final MainHandlerHolder booleanDefault = new MainHandlerHolder(Boolean.TRUE);
    public static final MainHandlerHolder doubleDefault = new MainHandlerHolder(Double.valueOf(1.0d));
}
