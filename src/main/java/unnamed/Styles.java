/*
 * Holds one EventDispatcher, built once at class initialization from ComposableLambda3.INSTANCE.
 */
package unnamed;

public abstract class Styles {
    public static final EventDispatcher defaultStyle;

    static {
        defaultStyle = new EventDispatcher(ComposableLambda3.INSTANCE, false, 535469491);
    }
}
