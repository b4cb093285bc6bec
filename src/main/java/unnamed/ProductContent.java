/*
 * Renders ProfileParts.MembershipPanelBody from the stored tier, login label and three dates each
 * time the card slot composes it. The only exception is when Compose reports that the slot can be
 * skipped. The scope argument is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Card content lambda. Kind 0: the membership panel (ProfileParts.MembershipPanelBody). The
 * subscription card's kind 1 (SubscriptionScreens) is not written here.
 */
public final class ProductContent implements Function3<Object, Composer, Integer, Unit> {
    private final MembershipState tier;
    private final String loginDisplay;
    private final Date vipExpireTime;
    private final Date svipExpireTime;
    private final Date currentTime;

    /**
     * kind is not stored, so every instance renders the membership panel.
     */
    public ProductContent(MembershipState tier, String loginDisplay, Date vipExpireTime, Date svipExpireTime,
            Date currentTime, int kind) {
        this.tier = tier;
        this.loginDisplay = loginDisplay;
        this.vipExpireTime = vipExpireTime;
        this.svipExpireTime = svipExpireTime;
        this.currentTime = currentTime;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        // The call is skipped only when the masked flags equal 16, which means the force bit is
        // clear, and the composer also allows skipping. For example, changed 17 masks to 17, so
        // the panel runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passing 0 as the changed flags leaves MembershipPanelBody to compare its arguments
            // itself.
            ProfileParts.MembershipPanelBody(tier, loginDisplay, vipExpireTime, svipExpireTime, currentTime, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
