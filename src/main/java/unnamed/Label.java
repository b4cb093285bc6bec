/*
 * An EnumValue whose getValue returns the string given at construction.
 */
package unnamed;

public final class Label extends EnumValue {
    public final String label;

    public Label(String label) {
        this.label = label;
    }

    @Override
    public final String getValue() {
        return this.label;
    }
}
