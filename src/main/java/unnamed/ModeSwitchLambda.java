/*
 * A composable lambda that passes its two Func0 values to one of three composables, choosing by
 * mode. The choice is fixed at construction, and the call's second argument must be an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ModeSwitchLambda implements SuspendFunction2 {
    public final int mode;
    public final Func0 content;
    public final Func0 action;

    public ModeSwitchLambda(Func0 content, Func0 action, int i, int mode) {
        this.mode = mode;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0: {
                // Modes 0 and 1 pass the flags from IdGenerator.ai(49) to their target.
                int changed = IdGenerator.ai(49);
                ComposeUtils.f(this.content, this.action, composer, changed);
                return Unit.a;
            }
            case 1: {
                int changed = IdGenerator.ai(49);
                CoordinateConverter.f(this.content, this.action, composer, changed);
                return Unit.a;
            }
            // Any mode other than 0 or 1 goes to RectUtils.e, with the flags from
            // IdGenerator.ai(7).
            default: {
                int changed = IdGenerator.ai(7);
                RectUtils.e(this.content, this.action, composer, changed);
                return Unit.a;
            }
        }
    }
}
