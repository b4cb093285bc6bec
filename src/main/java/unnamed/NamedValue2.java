/*
 * An EnumValue whose getValue returns the string given at construction, unchanged.
 */
package unnamed;

public final class NamedValue2 extends EnumValue {
    public final String value;

    public NamedValue2(String value) {
        super();
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
