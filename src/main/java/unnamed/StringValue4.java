package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one string as an EnumValue, which getValue returns unchanged; Kotlin's parameter check
 * rejects null in the constructor.
 */
public final class StringValue4 extends EnumValue {

    public final String value;

    public StringValue4(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

}
