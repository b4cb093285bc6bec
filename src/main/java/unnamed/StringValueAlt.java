/*
 * Holds one string fixed at construction. The constructor rejects null through Kotlin's parameter
 * check before storing it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a non-null string, returned unchanged by getValue.
 */
public final class StringValueAlt extends EnumValue {
    public final String text;

    public StringValueAlt(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.text = value;
    }

    @Override
    public final String getValue() {
        return this.text;
    }
}
