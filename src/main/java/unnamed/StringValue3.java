package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a non-null string, returned unchanged by getText.
 */
public final class StringValue3 extends EnumValue {
    public final String text;

    static {
        BoundedCache cache = ValueRegistry.cache;
        ValueKind[] kinds = ValueKind.values();
    }

    public StringValue3(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.text = value;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
