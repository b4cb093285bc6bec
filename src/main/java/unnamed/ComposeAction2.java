/*
 * Composable callback that, when invoked with a composer, draws a vertical spacer from its stored
 * height, value, modifier and flag ints.
 */
package unnamed;

public final class ComposeAction2 implements SuspendFunction2 {
    public final int changed;
    public final int defaults;
    public final float height;
    public final long value;
    public final Modifier2 modifier;

    public ComposeAction2(float f, int i, int i2, long j, Modifier2 modifier2) {
        this.modifier = modifier2;
        this.value = j;
        this.height = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ep composer = (ep) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the captured changed flags before IdGenerator.withChangedBit; the second
        // argument must be an Integer, but its value is ignored.
        int changedBit = IdGenerator.withChangedBit(this.changed | 1);
        float f = this.height;
        int i = this.defaults;
        Modifier2 modifier2 = this.modifier;
        ComposeUiUtils.VerticalSpacer(f, changedBit, i, this.value, composer, modifier2);
        return cF0.a;
    }
}
