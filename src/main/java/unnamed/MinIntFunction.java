/*
 * Function reference taking two arguments that returns the smaller of two ints, shared as the
 * single MIN instance.
 */
package unnamed;

public final class MinIntFunction extends FunctionReferenceBase implements SuspendFunction2 {
    public static final MinIntFunction MIN = new MinIntFunction(2, ExceptionHandler.class, "min", "min(II)I", 1);

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each argument is unboxed through Number.intValue, so a Long is truncated to int before
        // the comparison. For example, (5, 3) yields 3.
        return Math.min(((Number)first).intValue(), ((Number)second).intValue());
    }
}
