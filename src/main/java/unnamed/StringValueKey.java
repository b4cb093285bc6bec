/*
 * EnumValue variant that holds a non-null string returned unchanged by getValue; passing null
 * fails the constructor's check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringValueKey extends EnumValue {
    public final String value;

    public StringValueKey(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
