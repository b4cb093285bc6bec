package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue extends EnumValue {
    public final String value;

    static {
        // Reading these statics forces their classes to initialize before TextValue is used.
        BoundedCache cache = CacheDefaults.DEFAULT;
        ValueKind[] kinds = ValueKind.$VALUES;
    }

    public TextValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        value = str;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
