/*
 * EnumValue wrapping a string; the constructor throws on null and getValue returns the string as
 * given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue extends EnumValue {
    public final String value;

    public StringValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override // unnamed.EnumValue
    public final String getValue() {
        return this.value;
    }
}
