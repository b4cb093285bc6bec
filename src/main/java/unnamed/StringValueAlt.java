package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a non-null string, returned unchanged by getText.
 */
public final class StringValueAlt extends EnumValue {
    public final String text;

    static {
        BoundedCache cache = ValueRegistry.cache;
        ValueKind[] kinds = ValueKind.values();
    }

    public StringValueAlt(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.text = value;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
