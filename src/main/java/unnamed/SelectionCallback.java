package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionCallback implements Function2 {
    public final int mode;
    public final dr tagState;

    public SelectionCallback(dr tagState, int flags, int mode) {
        this.mode = mode;
        this.tagState = tagState;
    }

    /**
     * Both modes make the same call with the composer taken from first. RecomposeScopeImplKt.updateChangedFlags(1) supplies
     * the flags on every call.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.mode;
        Composer composer = (Composer) first;
        switch (i) {
            case 0: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils3.y(this.tagState, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils3.y(this.tagState, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
