/*
 * EnumValue holding a required non-null string that getValue returns unchanged.
 */
package unnamed;

public final class StringValue2 extends EnumValue {
    public final String value;

    public StringValue2(String value) {
        Checks.checkParameter(value, "value");
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
