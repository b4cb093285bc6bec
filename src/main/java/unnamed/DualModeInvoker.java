/*
 * Adapts a label, a value and an action into a two-argument function: the first argument is cast
 * to ep and kind picks which of two renderers receives everything.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualModeInvoker implements Function2 {
    public final int kind;
    public final String label;
    public final String value;
    public final Function0 action;

    public DualModeInvoker(String str, String str2, Function0 action, int i, int kind) {
        this.kind = kind;
        this.label = str;
        this.value = str2;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        String str = this.label;
        Function0 action = this.action;
        String str2 = this.value;
        // Kind 0 delegates to Jj0.a and any other kind to LuaTables.LabeledAction. Both branches
        // return Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The second argument must be a non-null Integer and is unboxed, but its value is
                // not forwarded; both branches pass ArgUtils.ai(1) as the last argument instead.
                intValue = ArgUtils.ai(1);
                Jj0.a(str, str2, action, (ep) obj, intValue);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                intValue = ArgUtils.ai(1);
                LuaTables.LabeledAction(str, str2, action, (ep) obj, intValue);
                return Unit.INSTANCE;
        }
    }
}
