package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeSwitchLambda implements Function2 {
    public final int mode;
    public final Function0 content;
    public final Function0 action;

    /**
     * The third argument is not stored; only mode selects behavior.
     */
    public ModeSwitchLambda(Function0 content, Function0 action, int i, int mode) {
        this.mode = mode;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Mode 0 and mode 1 pass the same changed flags to different composables. Every other mode
        // takes the default branch.
        switch (mode) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                ComposeUtils.f(this.content, this.action, composer, changed);
                return Unit.a;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                CoordinateConverter.f(this.content, this.action, composer, changed);
                return Unit.a;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                RectUtils.e(this.content, this.action, composer, changed);
                return Unit.a;
            }
        }
    }
}
