/*
 * Rebuilds a call to MembershipComponentsKt.UserHeaderCard for Compose restarts. The constructor
 * captures one call's arguments and changed flags. Each invoke repeats that call on the supplied
 * composer and ignores its own Integer argument.
 */
package unnamed;

import java.util.Date;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MembershipComponentsKt.UserHeaderCard: reruns it with the same nine arguments. */
public final class UserHeaderRestartLambda implements Function2<Composer, Integer, Unit> {
    private final UserInfo userInfo;
    private final SubscriptionTier tier;
    private final MembershipInfo membershipInfo;
    private final Date date;
    private final Date date2;
    private final boolean isLoggingIn;
    private final Function0 onLoginClick;
    private final Function1 onAction;
    private final Function0 onSubscribe;
    /**
     * These are the caller's changed flags as captured, and they are never rewritten between
     * restarts.
     */
    private final int changed;

    public UserHeaderRestartLambda(UserInfo userInfo, SubscriptionTier tier, MembershipInfo membershipInfo, Date date,
            Date date2, boolean isLoggingIn, Function0 onLoginClick, Function1 onAction, Function0 onSubscribe, int changed) {
        this.userInfo = userInfo;
        this.tier = tier;
        this.membershipInfo = membershipInfo;
        this.date = date;
        this.date2 = date2;
        this.isLoggingIn = isLoggingIn;
        this.onLoginClick = onLoginClick;
        this.onAction = onAction;
        this.onSubscribe = onSubscribe;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // changed | 1 sets bit 0 before RecomposeScopeImplKt.updateChangedFlags, so captured flags
        // 0 become 1 and 16 becomes 17. The argument order must match UserHeaderCard's, which
        // differs from the order UserHeaderContent passes to UserHeaderBody.
        MembershipComponentsKt.UserHeaderCard(userInfo, tier, membershipInfo, date, date2, isLoggingIn, onLoginClick,
                onAction, onSubscribe, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
