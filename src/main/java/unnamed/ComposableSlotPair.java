/*
 * Joins two composable lambdas behind one two-argument invoke, and mode selects what it does. Mode
 * 0 calls first, when it is non-null, and then second, each with a zero changed mask. Any other
 * mode wraps a new mode-0 pair around the same lambdas in a keyed lambda and hands it to
 * SlotDefaults.b.
 */
package unnamed;

public final class ComposableSlotPair extends ArityLambda implements JL {
    public final int mode;
    public final ComposableLambda4 first;
    public final ComposableLambda4 second;

    public ComposableSlotPair(ComposableLambda4 first, ComposableLambda4 second, int mode) {
        super(2);
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object parentComposer, Object $changed) {
        Object result = Unit.a;

        ComposableLambda4 first = this.first;
        ComposableLambda4 second = this.second;

        switch (this.mode) {
            case 0:
                ep $composer = (ep) parentComposer;
                int changedInt = ((Number) $changed).intValue();
                // Only when bit 1 is set and bit 0 clear can composer.A() divert the call to
                // composer.Q(); for example, $changed 2 qualifies and 3 does not.
                if ((changedInt & 3) == 2 && $composer.A()) {
                    $composer.Q();
                } else {
                    $composer.V(1497073862);
                    // first is optional and is skipped when null; second is invoked whether or not
                    // first exists.
                    if (first != null) {
                        first.invoke($composer, Integer.valueOf(0));
                    }
                    $composer.p(false);
                    second.invoke($composer, Integer.valueOf(0));
                }
                break;
            default:
                ep $composer2 = (ep) parentComposer;
                if ((((Number) $changed).intValue() & 3) == 2 && $composer2.A()) {
                    $composer2.Q();
                } else {
                    float slotSize = SlotDefaults.a;
                    // The nested pair has mode 0, so when it runs it takes the first branch with
                    // the same two lambdas.
                    SlotDefaults.b(EnumEntriesFactory.L(1887135077, new ComposableSlotPair(first, second, 0), $composer2), $composer2, 438);
                }
                break;
        }

        return result;
    }
}
