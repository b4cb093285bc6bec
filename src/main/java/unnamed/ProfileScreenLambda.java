/*
 * Stores every argument of one ProfileScreen call and, each time it is invoked with a Composer,
 * calls MembershipComponentsKt.ProfileScreen again with those same values. The Integer it receives
 * is ignored, and the stored changed mask is passed on with its lowest bit set, through
 * RecomposeScopeImplKt.updateChangedFlags. Each call returns Unit.
 */
package unnamed;

import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MembershipComponentsKt.ProfileScreen: reruns it with the same arguments. */
public final class ProfileScreenLambda implements Function2<Composer, Integer, Unit> {
    private final AuthManager authManager;
    private final SubscriptionService subscriptionService;
    private final PromotionService promotionService;
    private final Function0 onLoginClick;
    private final Function0 onSettingsClick;
    private final Function0 onAboutClick;
    private final Function0 onPrivacyClick;
    private final Function0 onSubscribeClick;
    private final Function0 onRestoreClick;
    private final Function0 onLogoutClick;
    private final Function0 onCopyId;
    private final Function0 onShareClick;
    /**
     * content is a two-argument function passed straight through to ProfileScreen; this class
     * never calls it itself.
     */
    private final Function2 content;
    /**
     * The changed mask that the ProfileScreen call was made with; it never changes, so every rerun
     * starts from the same flags.
     */
    private final int changed;

    /**
     * Takes the arguments in the order ProfileScreen declares them, minus the Composer, so invoke
     * can forward them unchanged.
     */
    public ProfileScreenLambda(AuthManager authManager, SubscriptionService subscriptionService,
            PromotionService promotionService, Function0 onLoginClick, Function0 onSettingsClick, Function0 onAboutClick,
            Function0 onPrivacyClick, Function0 onSubscribeClick, Function0 onRestoreClick, Function0 onLogoutClick,
            Function0 onCopyId, Function0 onShareClick, Function2 content, int changed) {
        this.authManager = authManager;
        this.subscriptionService = subscriptionService;
        this.promotionService = promotionService;
        this.onLoginClick = onLoginClick;
        this.onSettingsClick = onSettingsClick;
        this.onAboutClick = onAboutClick;
        this.onPrivacyClick = onPrivacyClick;
        this.onSubscribeClick = onSubscribeClick;
        this.onRestoreClick = onRestoreClick;
        this.onLogoutClick = onLogoutClick;
        this.onCopyId = onCopyId;
        this.onShareClick = onShareClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The OR with 1 happens before updateChangedFlags, so that call always sees bit 0 set,
        // whatever the stored value.
        MembershipComponentsKt.ProfileScreen(authManager, subscriptionService, promotionService, onLoginClick,
                onSettingsClick, onAboutClick, onPrivacyClick, onSubscribeClick, onRestoreClick, onLogoutClick, onCopyId,
                onShareClick, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
