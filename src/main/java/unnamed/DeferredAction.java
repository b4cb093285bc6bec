/*
 * Composable content lambda that puts off one of two UI calls until the Composer invokes it with
 * itself and an Integer. The constructor used fixes kind. The boolean-first form sets kind 0 and
 * later draws StartRecordButton from its two flags, callback and Modifier. The String-first form
 * sets kind 1 and later builds a row from the text, callback and both flags. Neither constructor
 * stores its trailing int argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class DeferredAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flagA;
    public final boolean flagB;

    public DeferredAction(String str, ActionCallback actionCallback, boolean z, boolean z2, int i) {
        this.kind = 1;
        this.first = str;
        this.second = actionCallback;
        this.flagA = z;
        this.flagB = z2;
    }

    public DeferredAction(boolean z, boolean z2, Function0 callback, Modifier modifier, int i) {
        this.kind = 0;
        this.flagA = z;
        this.flagB = z2;
        this.first = callback;
        this.second = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null through getClass. The change flags passed
        // down are fixed constants put through ArgUtils.updateChangedFlags, not derived from that
        // Integer.
        switch (this.kind) {
            case 0:
                boolean z = this.flagA;
                boolean z2 = this.flagB;
                Function0 callback = (Function0) this.first;
                AiRecordScreenKt.StartRecordButton(z, z2, callback, (Modifier) this.second, composer, ArgUtils.updateChangedFlags(24625));
                return Unit.INSTANCE;
            default:
                boolean z3 = this.flagA;
                boolean z4 = this.flagB;
                LayoutCombiner.buildRow((String) this.first, (ActionCallback) this.second, z3, z4, composer, ArgUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
