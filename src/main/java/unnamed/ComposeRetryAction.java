package unnamed;

import com.velvitix.pokerrecorder.network.model.activity.FloatingButtonConfig;
import com.velvitix.pokerrecorder.service.PokerCardLabel;
import com.velvitix.pokerrecorder.service.SubscriptionService;

/**
 * Calls one composable chosen by kind, using the three stored values and flags. obj must be the
 * UiComposer and obj2 an Integer.
 */
public final class ComposeRetryAction implements TwoArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * The parameters come in the order first, third, second, so callers pass third before second.
     * swappedOrder only selects this overload and is not stored.
     */
    public ComposeRetryAction(Object first, Object third, Object second, int flags, int kind, boolean swappedOrder) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Always sets kind 0. The trailing int is not stored.
     */
    public ComposeRetryAction(PokerCardLabel pokerCardLabel, int flags, OneArgFunction onSelect, NoArgFunction onDismiss, int defaults) {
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
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 builds its changed flags from the fixed 3073 and passes this.flags to
                // CardLabelItem as an ordinary argument.
                int changed = IdGenerator.changedFlags(3073);
                PokerCardLabel pokerCardLabel = (PokerCardLabel) this.first;
                OneArgFunction onSelect = (OneArgFunction) this.second;
                NoArgFunction onDismiss = (NoArgFunction) this.third;
                PokerDeckComposables.CardLabelItem(pokerCardLabel, this.flags, onSelect, onDismiss, composer, changed);
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // Every kind other than 0 sets the lowest bit of flags before converting it with
                // IdGenerator.changedFlags.
                FloatingButtonKt.FloatingButton((FloatingButtonConfig) this.first, (Modifier2) this.second, (NoArgFunction) this.third, composer2, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                ((Integer) obj2).intValue();
                // third is passed ahead of second here. The values must have been stored in the
                // slots this call reads.
                CoordinateConverter.LifecycleObserverEffect((HasLifecycle) this.first, (LifecycleOwnerRef) this.third, (OneArgFunction) this.second, composer3, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 3:
                UiComposer composer4 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                IdGenerator.StyledLabel((String) this.first, (TypedLayoutItem) this.second, (TextStyleSpec) this.third, composer4, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 4:
                UiComposer composer5 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                CoordinateConverter.PanelContent((PanelState) this.first, (PanelStyle) this.second, (Modifier2) this.third, composer5, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 5:
                UiComposer composer6 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                SubscriptionComposables.PurchaseSection((SubscriptionService.RemainingTime) this.first, (NoArgFunction) this.third, (Modifier2) this.second, composer6, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 6:
                UiComposer composer7 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ((MembershipPanels) this.first).showBuyButton((String) this.second, (NoArgFunction) this.third, composer7, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 7:
                UiComposer composer8 = (UiComposer) obj;
                ((Integer) obj2).intValue();
                ((MembershipPanels) this.first).showLevelTag((DateRange) this.second, (NoArgFunction) this.third, composer8, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 8:
                UiComposer composer9 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                PermissionComposables.PermissionRow((String) this.first, (Modifier2) this.third, (OneArgFunction) this.second, composer9, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            // Any kind outside 0 to 8 renders an ActionLink.
            default:
                UiComposer composer10 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                UiUtils.ActionLink((String) this.first, (NoArgFunction) this.third, (Modifier2) this.second, composer10, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
        }
    }
}
