package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue3 extends EnumValue {
    public final String value;

    public TextValue3(String value) {
        super();
        // value must be non-null, since getValue() returns it directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
