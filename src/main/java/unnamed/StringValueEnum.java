package unnamed;

public final class StringValueEnum extends EnumValue {
    public final String value;

    static {
        // The results are discarded. The reads only force CacheHolder and ValueKind to initialize
        // before this class is used.
        BoundedCache cache = CacheHolder.cache;
        BoundedCache schemeCache = CacheHolder.cache;
        ValueKind[] kinds = ValueKind.values();
    }
    public StringValueEnum(String s){
        CheckUtils.checkParameterNotNull(s, "value");
        this.value = s;
    }
    @Override
    public final String getValue(){
        return this.value;
    }
}
