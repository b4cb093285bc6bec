/*
 * A Function2 taking a Composer and an Integer that re-runs one of several composable calls,
 * chosen by kind, with up to three stored arguments and a flags value. Each constructor fills the
 * same five fields, and invoke casts first, second and third back to the types its branch expects.
 * Callers must therefore pair each kind with arguments in the slots that branch reads.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.velvitix.pokerrecorder.network.model.activity.FloatingButtonConfig;
import com.velvitix.pokerrecorder.service.PokerCardLabel;
import com.velvitix.pokerrecorder.service.SubscriptionService;

public final class ComposeRetryAction implements Function2 {
    /**
     * Branch selector for invoke: 0, 1, 6, 7 and 8 have cases, and any other value throws
     * IllegalStateException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Change flags for the call: kind 0 passes them unchanged as a separate argument, while the
     * others pass them with bit 0 set through IdGenerator.changedFlags.
     */
    public final int flags;

    /**
     * Unlike the five-argument constructor below, the second parameter goes into third and the
     * third parameter into second.
     */
    public ComposeRetryAction(Object first, Object third, Object second, int flags, int kind, boolean swappedOrder) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Builds a kind-0 action with the label in first, onSelect in second and onDismiss in third,
     * which is how case 0 reads them back.
     */
    public ComposeRetryAction(PokerCardLabel pokerCardLabel, int flags, Function1 onSelect, Function0 onDismiss, int defaults) {
        this.kind = 0;
        this.first = pokerCardLabel;
        this.flags = flags;
        this.second = onSelect;
        this.third = onDismiss;
    }

    public ComposeRetryAction(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = IdGenerator.changedFlags(3073);
                PokerCardLabel pokerCardLabel = (PokerCardLabel) this.first;
                Function1 onSelect = (Function1) this.second;
                Function0 onDismiss = (Function0) this.third;
                PokerDeckComposables.cardLabelSelector(pokerCardLabel, this.flags, onSelect, onDismiss, composer, changed);
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FloatingButtonKt.FloatingButton((FloatingButtonConfig) this.first, (Modifier) this.second, (Function0) this.third, composer2, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            // kind 5 (SubscriptionComposables.PurchaseSection, never reached): moved to ComposeRetryAction.lib.java.
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((MembershipPanels) this.first).showBuyButton((String) this.second, (Function0) this.third, composer7, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((MembershipPanels) this.first).showLevelTag((SubscriptionTier) this.second, (Function0) this.third, composer8, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 8 reads its fields crosswise: first as the String, third as the Modifier
                // and second as the Function1.
                PermissionComposables.TutorialImage((String) this.first, (Modifier) this.third, (Function1) this.second, composer9, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            // The default case (kind 9, the restart lambda of UiUtils.VideoRecordEntry, which nothing calls) stands in
            // ComposeRetryAction.orphans.lib.java.
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
