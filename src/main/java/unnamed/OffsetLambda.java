/*
 * Maps a Density receiver to an integer offset by rounding a source's coordinates. Kind 0 reads x
 * and y and treats a null source as (0, 0); every other kind reads targetX and targetY and needs a
 * non-null source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

public final class OffsetLambda implements Function1 {
    public final int kind;
    public final OffsetSource offsetSource;

    public OffsetLambda(OffsetSource offsetSource, int i) {
        this.kind = i;
        this.offsetSource = offsetSource;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Density density = (Density) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                OffsetSource offsetSource = this.offsetSource;
                // roundToInt rounds half up, so x = 12.5 gives 13 and x = -12.5 gives -12.
                int x = offsetSource != null ? MathKt.roundToInt(offsetSource.x) : 0;
                int y = offsetSource != null ? MathKt.roundToInt(offsetSource.y) : 0;
                return Offsets.intOffset(x, y);
            default:
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                OffsetSource offsetSource2 = this.offsetSource;
                return Offsets.intOffset(MathKt.roundToInt(offsetSource2.targetX), MathKt.roundToInt(offsetSource2.targetY));
        }
    }
}
