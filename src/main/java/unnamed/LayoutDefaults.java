/*
 * Holds one shared padding constant of 2, set in a static initializer.
 */
package unnamed;

public abstract class LayoutDefaults {

    public static final float defaultPadding;

    static {
        defaultPadding = 2;
    }
}
