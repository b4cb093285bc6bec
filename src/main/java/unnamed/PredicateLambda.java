/*
 * Provides fourteen shared equality predicates, op0 to op13, each comparing two arguments with
 * Kotlin's null-safe Intrinsics.areEqual, plus a composable fallback for any other opcode. The
 * opcodes differ only in how they unwrap: some compare the raw arguments, and others compare the
 * value field of a Wrapper on one or both sides. Opcodes that share a body give identical results.
 * Only instances built through the public constructor with an opcode outside 0 to 13 reach the
 * text-rendering branch.
 */
package unnamed;

public final class PredicateLambda implements SuspendFunction2 {
    /**
     * The fields are declared out of numeric order, but each one holds the instance whose opcode
     * matches its number.
     */
    public static final PredicateLambda op0 = new PredicateLambda(0);
    public static final PredicateLambda op1 = new PredicateLambda(1);
    public static final PredicateLambda op10 = new PredicateLambda(10);
    public static final PredicateLambda op11 = new PredicateLambda(11);
    public static final PredicateLambda op12 = new PredicateLambda(12);
    public static final PredicateLambda op13 = new PredicateLambda(13);
    public static final PredicateLambda op2 = new PredicateLambda(2);
    public static final PredicateLambda op3 = new PredicateLambda(3);
    public static final PredicateLambda op4 = new PredicateLambda(4);
    public static final PredicateLambda op5 = new PredicateLambda(5);
    public static final PredicateLambda op6 = new PredicateLambda(6);
    public static final PredicateLambda op7 = new PredicateLambda(7);
    public static final PredicateLambda op8 = new PredicateLambda(8);
    public static final PredicateLambda op9 = new PredicateLambda(9);
    public final int opCode;

    public PredicateLambda(int i) {
        this.opCode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.opCode) {
            case 0:
                // For opcodes 0 to 3, the result is true when both arguments are null or when
                // obj.equals(obj2).
                return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
            case 1:
                return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
            case 2:
                return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
            case 3:
                return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
            case 4:
                // Opcodes 4 and 5 require the second argument to be a non-null Wrapper, reported
                // as b if it is null, and compare the raw first argument with its value.
                Wrapper wrapper = (Wrapper) obj2;
                Intrinsics.checkNotNullParameter(wrapper, "b");
                return Boolean.valueOf(Intrinsics.areEqual(obj, wrapper.value));
            case 5:
                Wrapper wrapper2 = (Wrapper) obj2;
                Intrinsics.checkNotNullParameter(wrapper2, "b");
                return Boolean.valueOf(Intrinsics.areEqual(obj, wrapper2.value));
            case 6:
                // Opcodes 6, 7, 10 and 11 unwrap both sides; a null on either side throws before
                // any comparison is made.
                Wrapper wrapper3 = (Wrapper) obj;
                Wrapper wrapper4 = (Wrapper) obj2;
                Intrinsics.checkNotNullParameter(wrapper3, "a");
                Intrinsics.checkNotNullParameter(wrapper4, "b");
                return Boolean.valueOf(Intrinsics.areEqual(wrapper3.value, wrapper4.value));
            case 7:
                Wrapper wrapper5 = (Wrapper) obj;
                Wrapper wrapper6 = (Wrapper) obj2;
                Intrinsics.checkNotNullParameter(wrapper5, "a");
                Intrinsics.checkNotNullParameter(wrapper6, "b");
                return Boolean.valueOf(Intrinsics.areEqual(wrapper5.value, wrapper6.value));
            case 8:
                // Opcodes 8, 9, 12 and 13 mirror 4 and 5: the first argument is the Wrapper and
                // the second stays raw.
                Wrapper wrapper7 = (Wrapper) obj;
                Intrinsics.checkNotNullParameter(wrapper7, "a");
                return Boolean.valueOf(Intrinsics.areEqual(wrapper7.value, obj2));
            case 9:
                Wrapper wrapper8 = (Wrapper) obj;
                Intrinsics.checkNotNullParameter(wrapper8, "a");
                return Boolean.valueOf(Intrinsics.areEqual(wrapper8.value, obj2));
            case 10:
                Wrapper wrapper9 = (Wrapper) obj;
                Wrapper wrapper10 = (Wrapper) obj2;
                Intrinsics.checkNotNullParameter(wrapper9, "a");
                Intrinsics.checkNotNullParameter(wrapper10, "b");
                return Boolean.valueOf(Intrinsics.areEqual(wrapper9.value, wrapper10.value));
            case 11:
                Wrapper wrapper11 = (Wrapper) obj;
                Wrapper wrapper12 = (Wrapper) obj2;
                Intrinsics.checkNotNullParameter(wrapper11, "a");
                Intrinsics.checkNotNullParameter(wrapper12, "b");
                return Boolean.valueOf(Intrinsics.areEqual(wrapper11.value, wrapper12.value));
            case 12:
                Wrapper wrapper13 = (Wrapper) obj;
                Intrinsics.checkNotNullParameter(wrapper13, "a");
                return Boolean.valueOf(Intrinsics.areEqual(wrapper13.value, obj2));
            case 13:
                Wrapper wrapper14 = (Wrapper) obj;
                Intrinsics.checkNotNullParameter(wrapper14, "a");
                return Boolean.valueOf(Intrinsics.areEqual(wrapper14.value, obj2));
            default:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the int equal 2 and the Composer is
                // skipping. For example, 2 or 6 can skip, while 0, 1 or 3 always render.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // Renders the fixed string in AppColors.textColor, with literal values for all
                    // the other text arguments.
                    TextFactory.text("描述你遇到的任何问题或建议，如需了解进度请留下联系方式", null, AppColors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
