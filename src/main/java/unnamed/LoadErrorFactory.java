package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of a composable taking (text, action): kind 6 is SubscriptionScreens.LoadError, kind 3
 * SubscriptionDialogs.FilledActionButton, kind 4 PermissionComposables.showImageDialog. Runs the call again with the caller's flags plus the force bit.
 */
public final class LoadErrorFactory implements Function2 {
    private final String text;
    private final Function0 action;
    private final int flags;
    private final int kind;

    public LoadErrorFactory(String text, Function0 action, int flags, int kind) {
        this.text = text;
        this.action = action;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        if (kind == 3) {
            SubscriptionDialogs.FilledActionButton(text, action, (Composer) composer, flags);
        } else if (kind == 4) {
            PermissionComposables.showImageDialog(text, action, (Composer) composer, flags);
        } else {
            SubscriptionScreens.LoadError(text, action, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
