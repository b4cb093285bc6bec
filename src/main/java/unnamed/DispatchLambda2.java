/*
 * Packs one of several Compose calls into a single Function2: a constructor records a branch
 * number and two stored objects, and invoke casts those objects to the types the chosen branch
 * expects, passing its first call argument as the Composer. The casts happen only when invoke
 * runs. A receiver or argument of the wrong type for its branch therefore fails with a
 * ClassCastException during composition rather than when the lambda is built.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.net.Uri;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.PlayMode;

import java.util.Collection;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;

// Shared two-argument lambda; the branch selects which composable or fold step runs.
public final class DispatchLambda2 implements Function2 {
    /**
     * Chooses the case in invoke; it is set once in a constructor and never changes.
     */
    public final int branch;
    public final Object receiver;
    public final Object argument;

    /**
     * The leading int is not stored; only branch, receiver and argument affect invoke.
     */
    public DispatchLambda2(int i, int branch, Object receiver, Object argument) {
        this.branch = branch;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fixes branch to 7 and ignores i; the Function1 goes into argument and the Modifier into
     * receiver, the reverse of their parameter order.
     */
    public DispatchLambda2(Function1 argument, Modifier receiver, int i) {
        this.branch = 7;
        this.argument = argument;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any branch outside 0 to 20 falls to the default and renders renderBadge, so a new case
        // must be added before the default. Every branch except 4 ignores p2 and returns Unit.INSTANCE.
        switch (this.branch) {
            // Each case passes p1 as the Composer, plus a changedFlags value built from a per-case
            // constant. That constant is 1 except in case 5, which uses 7, and case 11, which uses
            // 49.
            case 1:
                TutorialOverlay.showTutorialTitle((String) this.receiver, (Modifier) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.INSTANCE;
            case 5:
                HelpCenterSection.showHelpCenterEntry((BannerPage) this.receiver, (Modifier) this.argument, (Composer) p1, IdGenerator.changedFlags(7));
                return Unit.INSTANCE;
            case 9:
                FeedbackScreen.ImageAttachment((Uri) this.receiver, (Function0) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.INSTANCE;
            case 10:
                FeedbackScreen.FeedbackContent((Function0) this.receiver, (FeedbackViewModel) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.INSTANCE;
            case 11:
                FloatingButtonKt.FloatingButtonWithPrefs((Modifier) this.receiver, (Function0) this.argument, (Composer) p1, IdGenerator.changedFlags(49));
                return Unit.INSTANCE;
            case 14:
                MembershipComposables.showMembershipBanner((MembershipState) this.receiver, (Modifier) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.INSTANCE;
            case 17:
                OrderHistoryItemKt.OrderHistoryContent((Function0) this.receiver, (OrderHistoryViewModel) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.INSTANCE;
            case 18:
                SubscriptionDialogs.SubscriptionSuccessContent((Function0) this.receiver, (SubscriptionProduct) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.INSTANCE;
            default:
                SubscriptionProductCards.renderBadge((PlanTextsResult) this.receiver, (Modifier) this.argument, (Composer) p1, IdGenerator.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
