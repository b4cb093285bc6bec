/*
 * A Compose content lambda that, when called with a Composer and an int, renders either MainScreen
 * or UserInfoCard with arguments captured at construction. The constructor chosen fixes mode: 0
 * for the MainScreen set and 1 for the UserInfoCard set. The same six object fields hold different
 * types in each case, so invoke casts them back by mode.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionStartTask implements Function2 {

    public final int mode;
    public final Object context;
    public final Object subscriptionService;
    public final Object networkMonitor;
    public final Object promotionSchedule;
    /**
     * promotionSchedule and deadline hold the start and end dates for UserInfoCard, but the
     * AuthRepository and PromotionService for MainScreen.
     */
    public final Object deadline;
    public final Function1 callback;
    /**
     * Holds a Function0 click handler for UserInfoCard and an Intent for MainScreen.
     */
    public final Object intent;

    // Arguments for UserInfoCard
    public SubscriptionStartTask(UserInfo userInfo, SubscriptionTier dateRange, MembershipInfo membershipInfo,
                                 Date startDate, Date endDate, Function1 onChange, Function0 onClick, int mode) {
        this.mode = 1;
        this.context = userInfo;
        this.subscriptionService = dateRange;
        this.networkMonitor = membershipInfo;
        this.promotionSchedule = startDate;
        this.deadline = endDate;
        this.intent = onClick;
        this.callback = onChange;
    }

    // Arguments for MainScreen
    public SubscriptionStartTask(AuthManager authManager, SubscriptionService subscriptionService,
                                 NetworkMonitorService networkMonitorService, AuthRepository authRepository, PromotionService promotionService,
                                 Intent intent, Function1 callback, int mode) {
        this.mode = 0;
        this.context = authManager;
        this.subscriptionService = subscriptionService;
        this.networkMonitor = networkMonitorService;
        this.promotionSchedule = authRepository;
        this.deadline = promotionService;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // A fixed value is run through updateChangedFlags and passed as the changed mask,
                // so the composable does not receive the caller's int.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Intent intent = (Intent) this.intent;
                Function1 callback = this.callback;
                MainScreenHost.MainScreen(
                        (AuthManager) this.context, (SubscriptionService) subscriptionService,
                        (NetworkMonitorService) networkMonitor, (AuthRepository) promotionSchedule,
                        (PromotionService) deadline, intent,
                        callback, composer, changed
                );
                return Unit.INSTANCE;

            // Reached for mode 1, which only the UserInfoCard constructor sets.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(7);
                Function1 callback2 = this.callback;
                Function0 intent2 = (Function0) this.intent;
                MembershipComponentsKt.UserInfoCard(
                        (UserInfo) this.context, (SubscriptionTier) subscriptionService,
                        (MembershipInfo) networkMonitor, (Date) promotionSchedule,
                        (Date) deadline, callback2, intent2,
                        composer2, changed2
                );
                return Unit.INSTANCE;
        }
    }
}
