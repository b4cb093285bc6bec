/*
 * Passes its int to ComposeUiUtils; DEFAULT is one shared instance built with 18.
 */
package unnamed;

public final class ConstantTokenKey extends ComposeUiUtils {
    public static final ConstantTokenKey DEFAULT = new ConstantTokenKey(18);

    public ConstantTokenKey(int i) {
        super(i);
    }
}
