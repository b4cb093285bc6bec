package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue3 extends EnumValue {
    public final String value;

    static {
        BoundedCache boundedCache = Caches.DEFAULT;
        ValueKind[] valueKinds = ValueKind.$VALUES;
    }

    public TextValue3(String value) {
        super();
        // value must be non-null, since value() returns it directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final String value() {
        return this.value;
    }
}
