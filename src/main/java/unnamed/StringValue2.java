package unnamed;

public final class StringValue2 extends EnumValue {
    public final String value;

    static {
        // Touches the shared cache and the value kinds so they are initialized first.
        BoundedCache cache = Caches.shared;
        ValueKind[] kinds = ValueKind.$VALUES;
    }

    public StringValue2(String value) {
        Checks.checkParameter(value, "value");
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
