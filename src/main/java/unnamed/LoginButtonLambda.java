/*
 * Reruns MembershipComponentsKt.LoginButton when Compose restarts its scope, passing the
 * logging-in flag captured at the last call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MembershipComponentsKt.LoginButton: reruns it with the same arguments. */
public final class LoginButtonLambda implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final boolean isLoggingIn;

    public LoginButtonLambda(int changed, boolean isLoggingIn) {
        this.changed = changed;
        this.isLoggingIn = isLoggingIn;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The argument order is flags, composer, then isLoggingIn. changed | 1 adds the force bit,
        // so the rerun does not skip.
        MembershipComponentsKt.LoginButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, isLoggingIn);
        return Unit.INSTANCE;
    }
}
