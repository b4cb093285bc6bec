/*
 * Enum-style value wrapping a non-null string that getValue returns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue extends EnumValue {
    public final String value;

    public TextValue(String str) {
        // Passing null fails here at construction.
        Intrinsics.checkNotNullParameter(str, "value");
        value = str;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
