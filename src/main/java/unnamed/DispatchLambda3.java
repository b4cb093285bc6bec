/*
 * Adapts calls made with a Composer and an int to one of four composable screens chosen by
 * variant, passing the five stored Object slots as that screen's arguments. Slots are cast only
 * inside invoke, so a value of the wrong type fails there with a ClassCastException, not at
 * construction. Variants 0, 2 and 4 each have their own branch. Every other value, including 1 and
 * 3, falls to the ProductCard branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

import java.util.Date;
import java.util.List;

public final class DispatchLambda3 implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes variant at 1 and drops the trailing int. Fields are filled out of parameter order:
     * layoutConfig goes to fifth and the two Function0s go to third and fourth.
     */
    public DispatchLambda3(ButtonConfig buttonConfig, ButtonConfig buttonConfig2, LayoutConfig layoutConfig, Function0 function0, Function0 function02, int i) {
        this.variant = 1;
        this.first = buttonConfig;
        this.second = buttonConfig2;
        this.fifth = layoutConfig;
        this.third = function0;
        this.fourth = function02;
    }

    /**
     * Slots fill in argument order; i is dropped and i2 becomes the variant.
     */
    public DispatchLambda3(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The second argument is unboxed only to require a Number; each branch passes a
                // value from IdGenerator.generateId instead.
                int applyTrackingBits = IdGenerator.generateId(1);
                TutorialOverlay.showTutorialDialog((androidx.compose.ui.geometry.Rect) this.first, (String) this.second, (Function0) this.third, (Function0) this.fourth, (Modifier.Companion) this.fifth, composer, applyTrackingBits);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // This branch alone passes 24577 to generateId rather than 1.
                int applyTrackingBits3 = IdGenerator.generateId(24577);
                Function1 function1 = (Function1) this.fourth;
                Function1 function12 = (Function1) this.fifth;
                FloatingWindowEditorKt.cardOrderPanel((List) this.first, (Holder) this.second, (Holder) this.third, function1, function12, composer3, applyTrackingBits3);
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int applyTrackingBits5 = IdGenerator.generateId(1);
                MembershipState chartData = (MembershipState) this.first;
                Date date3 = (Date) this.fourth;
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.fifth;
                // The three Dates are taken from second, third and fourth in that order, after the
                // MembershipState held in first.
                MembershipComposables.showMembershipChart(chartData, (Date) this.second, (Date) this.third, date3, modifierCompanion, composer6, applyTrackingBits5);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int applyTrackingBits6 = IdGenerator.generateId(1);
                Function0 function02 = (Function0) this.fourth;
                Modifier modifier2 = (Modifier) this.fifth;
                SubscriptionScreens.ProductCard((SubscriptionProduct) this.first, (SubscriptionTier) this.second, (Function0) this.third, function02, modifier2, composer7, applyTrackingBits6);
                return Unit.INSTANCE;
        }
    }
}
