/*
 * Holds the arguments for one of two composable calls and makes that call when invoked with a
 * Composer and an Integer. The constructor used sets kind: the String/CardChipStyle constructor
 * sets 0 and calls cardOrderChip; the PermissionItem constructor sets 1 and calls
 * PermissionItemRow. The fields item, callback and argument are untyped slots that each branch
 * casts back to its own types, so kind must match the constructor that filled them.
 */
package unnamed;

import com.velvitix.pokerrecorder.network.model.config.PermissionItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredInvoker implements Function2 {
    public final int kind;
    public final Object item;
    public final boolean flag;
    public final Object callback;
    public final Object argument;
    public final boolean flag2;
    public final int count;

    public DeferredInvoker(PermissionItem item, boolean flag, Function1 callback, Function0 argument, boolean flag2, int count) {
        this.kind = 1;
        this.item = item;
        this.flag = flag;
        this.callback = callback;
        this.argument = argument;
        this.flag2 = flag2;
        this.count = count;
    }

    public DeferredInvoker(String item, CardChipStyle callback, boolean flag, boolean flag2, Modifier argument, int count) {
        this.kind = 0;
        this.item = item;
        this.callback = callback;
        this.flag = flag;
        this.flag2 = flag2;
        this.argument = argument;
        this.count = count;
    }

    @Override // unnamed.JL
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored count is ORed with 1 before being passed to IdGenerator.ai; e.g.
                // count 6 becomes 7, while count 7 stays 7.
                int flags = IdGenerator.ai(this.count | 1);
                FloatingWindowEditorKt.cardOrderChip((String) this.item, (CardChipStyle) this.callback, this.flag, this.flag2, (Modifier) this.argument, composer, flags);
                return Unit.INSTANCE;
            // Handles kind 1, and any other kind value, as the PermissionItem call.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = IdGenerator.ai(this.count | 1);
                PermissionComposables.PermissionItemRow((PermissionItem) this.item, this.flag, (Function1) this.callback, (Function0) this.argument, this.flag2, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
