/*
 * Wraps a packed int value and hands it unchanged to IntBackedBase.
 */
package unnamed;

public final class IntSizedValue extends IntBackedBase {
    public IntSizedValue(int packedValue) {
        super(packedValue);
    }
}
