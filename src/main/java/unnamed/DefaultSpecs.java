/*
 * Exposes five shared Zm0 constants under descriptive names. The static initializer assigns each
 * one once from a Yr0 field.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final Zm0 defaultSpatialSpec;
    public static final Zm0 defaultFloatSpec;
    public static final Zm0 defaultIntSpec;
    public static final Zm0 defaultOffsetSpec;
    public static final Zm0 defaultColorSpec;

    static {
        defaultSpatialSpec = Yr0.b;
        defaultFloatSpec = Yr0.e;
        defaultIntSpec = Yr0.d;
        defaultOffsetSpec = Yr0.c;
        defaultColorSpec = Yr0.a;
    }
}
