package unnamed;

public final class Label extends EnumValue {
    public final String label;

    public Label(String label) {
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    static {
        BoundedCache cache = LabelDefaults.cache;
        LabelType[] labelTypes = LabelType.$VALUES;
    }
}
