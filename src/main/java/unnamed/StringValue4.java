package unnamed;

public final class StringValue4 extends dG {

    public final String value;

    public StringValue4(String value) {
        FR.r(value, "value");
        this.value = value;
    }

    @Override
    public final String a() {
        return this.value;
    }

    static {
        GC defaultEntry = ZF.a;
        pv0[] entries = pv0.$VALUES;
    }

}
