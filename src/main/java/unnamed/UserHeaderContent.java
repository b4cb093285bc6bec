/*
 * Supplies the content lambda for a card inside a Compose column. It holds nine values fixed at
 * construction. Each time Compose invokes it, it either skips the group or passes all nine to
 * ProfileParts.UserHeaderBody with changed flags 0.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import java.util.Date;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** UserHeaderCard's card content: login prompt or user card (ProfileParts.UserHeaderBody). */
public final class UserHeaderContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    /**
     * All fields are final and set only in the constructor, so every invocation draws the same
     * user, tier, dates and callbacks. Showing new values takes a new instance.
     */
    private final UserInfo userInfo;
    private final boolean isLoggingIn;
    private final Function0 onLoginClick;
    private final SubscriptionTier tier;
    private final MembershipInfo membershipInfo;
    private final Date date;
    private final Date date2;
    private final Function1 onAction;
    private final Function0 onSubscribe;

    public UserHeaderContent(UserInfo userInfo, boolean isLoggingIn, Function0 onLoginClick, SubscriptionTier tier,
            MembershipInfo membershipInfo, Date date, Date date2, Function1 onAction, Function0 onSubscribe) {
        this.userInfo = userInfo;
        this.isLoggingIn = isLoggingIn;
        this.onLoginClick = onLoginClick;
        this.tier = tier;
        this.membershipInfo = membershipInfo;
        this.date = date;
        this.date2 = date2;
        this.onAction = onAction;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // Skips only when bit 0 of changed is clear, bit 4 is set and the composer allows
        // skipping. For example, changed 16 gives 16 & 17 = 16 and may skip, while 17 or 0 fails
        // the test and redraws.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProfileParts.UserHeaderBody(userInfo, isLoggingIn, onLoginClick, tier, membershipInfo, date, date2, onAction,
                    onSubscribe, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
