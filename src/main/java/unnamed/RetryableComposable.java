/*
 * Composable callback of arity 2 that stores the arguments for one of two composable calls and
 * replays them when invoked with a composer. The type field picks the target: 0 calls
 * ComposeFactory.createComposable and 1 calls ComposeDispatcher.dispatch. The source, holder and
 * extra fields hold different types for each target and are cast back in invoke, so they must only
 * be read according to type.
 */
package unnamed;

public final class RetryableComposable extends ArityLambda implements SuspendFunction2 {
    public final int type;
    public final Modifier2 modifier;
    public final Object source;
    public final boolean flag;
    public final Object holder;
    public final ComposableLambda4 content;
    public final Object extra;
    public final int changed;

    public RetryableComposable(Modifier2 modifier2, ComposeSource composeSource, boolean z, ComposeExtra composeExtra, ComposableLambda4 chevronLine3ServiceAction2, ComposableLambda4 chevronLine3ServiceAction22, int i) {
        super(2);
        // In this form source is a ComposeSource, holder a ComposeExtra and extra a second
        // ComposableLambda4.
        this.type = 1;
        this.modifier = modifier2;
        this.source = composeSource;
        this.flag = z;
        this.holder = composeExtra;
        this.content = chevronLine3ServiceAction2;
        this.extra = chevronLine3ServiceAction22;
        this.changed = i;
    }

    public RetryableComposable(ComposableLambda4 chevronLine3ServiceAction2, FL function0, Modifier2 modifier2, boolean z, ComposeHolder2 composeHolder2, bc0 paddingValues, int i) {
        super(2);
        // In this form source is an FL, holder a ComposeHolder2 and extra a bc0.
        this.type = 0;
        this.content = chevronLine3ServiceAction2;
        this.source = function0;
        this.modifier = modifier2;
        this.flag = z;
        this.holder = composeHolder2;
        this.extra = paddingValues;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        if (i == 0) {
            ep composer = (ep) obj;
            ((Number) obj2).intValue();
            // Bit 0 of the captured changed flags is set before IdGenerator.withChangedBit; the
            // second argument must be a Number, but its value is unused.
            int changedBit = IdGenerator.withChangedBit(this.changed | 1);
            ComposableLambda4 chevronLine3ServiceAction2 = this.content;
            boolean z = this.flag;
            ComposeHolder2 composeHolder2 = (ComposeHolder2) this.holder;
            ComposeFactory.createComposable(chevronLine3ServiceAction2, (FL) this.source, this.modifier, z, composeHolder2, (bc0) this.extra, composer, changedBit);
            return cF0.a;
        }
        ep composer2 = (ep) obj;
        ((Number) obj2).intValue();
        int changedBit2 = IdGenerator.withChangedBit(this.changed | 1);
        ComposableLambda4 chevronLine3ServiceAction22 = this.content;
        ComposableLambda4 chevronLine3ServiceAction23 = (ComposableLambda4) this.extra;
        ComposeSource composeSource = (ComposeSource) this.source;
        boolean z2 = this.flag;
        ComposeExtra composeExtra = (ComposeExtra) this.holder;
        // dispatch takes the modifier first and the two lambdas after the flag and extra, unlike
        // createComposable, which takes the content lambda first.
        ComposeDispatcher.dispatch(this.modifier, composeSource, z2, composeExtra, chevronLine3ServiceAction22, chevronLine3ServiceAction23, composer2, changedBit2);
        return cF0.a;
    }
}
