package unnamed;

public final class LabelValue extends EnumValue {
    public final String value;

    static {
        // Touches these classes so their static state is initialized first.
        GC first = ZF.a;
        GC second = ZF.a;
        pv0[] entries = pv0.$VALUES;
    }

    public LabelValue(String value) {
        super();
        FR.r(value, "value");
        this.value = value;
    }

    @Override // unnamed.EnumValue
    public final String getValue() {
        return this.value;
    }
}
