/*
 * Stores the arguments of one showMembershipPanel call so Compose can run it again when its scope
 * restarts. invoke passes back the stored values, the stored flags with the force bit set, and the
 * stored default mask. The int that Compose hands to invoke is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MembershipComposables.showMembershipPanel; modes 0 (early return) and 1 rerun it
 * alike, with the same arguments and default mask.
 */
public final class PanelRecomposeLambda implements Function2<Composer, Integer, Unit> {
    private final SubscriptionTier statusOverride;
    private final Date vipExpireOverride;
    private final Date svipExpireOverride;
    private final Date currentTime;
    private final Modifier.Companion modifier;
    /**
     * These are the first call's changed flags. invoke ORs in 1 to set bit 0, the force bit, on
     * every rerun.
     */
    private final int changed;
    /**
     * The mask is passed back unchanged, so an argument that took its default the first time takes
     * it again.
     */
    private final int defaults;

    public PanelRecomposeLambda(SubscriptionTier statusOverride, Date vipExpireOverride, Date svipExpireOverride,
            Date currentTime, Modifier.Companion modifier, int changed, int defaults, int mode) {
        this.statusOverride = statusOverride;
        this.vipExpireOverride = vipExpireOverride;
        this.svipExpireOverride = svipExpireOverride;
        this.currentTime = currentTime;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        MembershipComposables.showMembershipPanel(statusOverride, vipExpireOverride, svipExpireOverride, currentTime,
                modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
