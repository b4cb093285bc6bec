/*
 * EnumValue whose getValue returns the string passed to the constructor, which rejects null
 * through checkNotNullParameter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LabelValue extends EnumValue {
    public final String value;

    public LabelValue(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override // unnamed.EnumValue
    public final String getValue() {
        return this.value;
    }
}
