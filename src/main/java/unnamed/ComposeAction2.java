package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes VerticalSpacer with the values captured when this instance was created.
 */
public final class ComposeAction2 implements Function2 {
    public final int changed;
    public final int defaults;
    public final float height;
    public final long value;
    public final Modifier modifier;

    public ComposeAction2(float f, int i, int i2, long j, Modifier modifier2) {
        this.modifier = modifier2;
        this.value = j;
        this.height = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored changed flags before passing them on.
        int changedBit = IdGenerator.withChangedBit(this.changed | 1);
        float f = this.height;
        int i = this.defaults;
        Modifier modifier2 = this.modifier;
        // The argument order differs from the field order: height, flags, defaults, value,
        // composer, modifier.
        ComposeUiUtils.VerticalSpacer(f, changedBit, i, this.value, composer, modifier2);
        return Unit.INSTANCE;
    }
}
