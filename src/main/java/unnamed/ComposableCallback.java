/*
 * Adapts two composable call sites to one two-argument callback, with the composer passed as obj.
 * Kind 0 comes from the first constructor and calls CoordinateConverter.j. Kind 1 comes from the
 * second constructor and calls CoroutineDispatchers.k. Each kind passes along the stored fields,
 * and both return cF0.a.
 */
package unnamed;

public final class ComposableCallback implements JL {
    public final int kind;
    public final TypedLayoutItem source;
    public final String label;
    public final int size;
    public final Object first;
    public final Object second;
    public final int mask;

    /**
     * first and second hold the TextStyleSpec and LL for kind 0, and the ArgumentHolder and
     * FilterHolder for kind 1; invoke casts them back according to kind.
     */
    public ComposableCallback(String str, TypedLayoutItem j90, TextStyleSpec thVar, LL vl, int i, int i2) {
        this.kind = 0;
        this.label = str;
        this.source = j90;
        this.first = thVar;
        this.second = vl;
        this.size = i;
        this.mask = i2;
    }

    public ComposableCallback(TypedLayoutItem j90, String str, int i, ArgumentHolder encodedParameters, FilterHolder qVar, int i2) {
        this.kind = 1;
        this.source = j90;
        this.label = str;
        this.size = i;
        this.first = encodedParameters;
        this.second = qVar;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Fails with a NullPointerException when obj2 is null.
                obj2.getClass();
                ep composer = (ep) obj;
                // The low bit of size is forced on before IdGenerator.ai, so a size of 4 goes in
                // as 5; kind 1 does the same to mask instead.
                CoordinateConverter.j(this.label, this.source, (TextStyleSpec) this.first, (LL) this.second, composer, IdGenerator.ai(this.size | 1), this.mask);
                return cF0.a;
            default:
                ((Integer) obj2).intValue();
                CoroutineDispatchers.k(this.source, this.label, this.size, (ArgumentHolder) this.first, (FilterHolder) this.second, (ep) obj, IdGenerator.ai(this.mask | 1));
                return cF0.a;
        }
    }
}
