/*
 * Wraps one composable call as a two-argument function. The constructors store up to two call
 * arguments and an int, and invoke uses caseId to pick the target composable. Each branch casts
 * the stored Objects back to the types its target expects and passes a flag value through
 * IdGenerator.mergeFlags. It also forwards the Composer received as the first argument. caseId
 * alone decides the behavior, so the stored argument types must match what that branch casts them
 * to, or invoke fails with ClassCastException.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposableAction implements Function2 {
    /**
     * Reaches the target in one of two ways: as a leading int parameter (cases 0, 1, 3 and 8), or
     * OR-ed with 1 into the value given to mergeFlags (cases 4, 6 and 7).
     */
    public final int flags;
    public final Object firstArg;
    public final Object secondArg;
    public final int caseId;

    /**
     * Fits the branches that cast secondArg to Modifier, such as cases 3 and 8.
     */
    public ComposableAction(Object obj, int flags, Modifier modifier2, int i, int caseId) {
        this.caseId = caseId;
        this.firstArg = obj;
        this.flags = flags;
        this.secondArg = modifier2;
    }

    /**
     * Fits the branches that cast secondArg to a function type, such as cases 0, 1 and 6.
     */
    public ComposableAction(int flags, Object firstArg, Function1 secondArg, int i2, int caseId) {
        this.caseId = caseId;
        this.flags = flags;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public ComposableAction(int flags, int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the listed caseId values are handled; any other value throws IllegalStateException
        // naming the id.
        switch (this.caseId) {
            case 0:
                // In every branch the second argument must be a non-null Integer: the cast and the
                // getClass or intValue call throw otherwise, and its value is not passed on.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = IdGenerator.mergeFlags(1);

                AiRecordScreenKt.DeckCountSection(this.flags, (List) this.firstArg, (Function1) this.secondArg, composer, i);
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = IdGenerator.mergeFlags(1);
                MembershipInfo membershipInfo = (MembershipInfo) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                AiRecordScreenKt.PlayerCountSection(this.flags, membershipInfo, function1, composer2, i2);
                return UnitValue.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes a fixed constant to mergeFlags rather than 1, and unlike cases 4, 6 and 7
                // leaves this.flags out of it.
                int i4 = IdGenerator.mergeFlags(385);
                int flags = this.flags;
                Modifier modifier2 = (Modifier) this.secondArg;

                String str = (String) this.firstArg;

                ComposeUtils2.RevCounterText(str, flags, modifier2, composer4, i4);
                return UnitValue.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // this.flags is OR-ed with 1 before merging, so a stored 0 becomes 1 and a stored
                // 6 becomes 7.
                int i5 = IdGenerator.mergeFlags(this.flags | 1);

                SubscriptionDialogs.ActionButton((String) this.firstArg, (Function0) this.secondArg, composer5, i5);
                return UnitValue.INSTANCE;
            // Kind 5 (the restart lambda of UiUtils.PermissionCard, which nothing calls) stands in ComposableAction.orphans.lib.java.
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int ai2 = IdGenerator.mergeFlags(this.flags | 1);

                MembershipComponentsKt.UserIdRow((String) this.firstArg, (Function1) this.secondArg, composer7, ai2);
                return UnitValue.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int ai3 = IdGenerator.mergeFlags(this.flags | 1);
                MembershipComponentsKt.VipActionButton((SubscriptionTier) this.firstArg, (Function0) this.secondArg, composer8, ai3);
                return UnitValue.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i6 = IdGenerator.mergeFlags(1);

                SubscriptionScreens.LogoAndCrown((SubscriptionTier) this.firstArg, this.flags, (Modifier) this.secondArg, composer9, i6);
                return UnitValue.INSTANCE;
            // case 2 and the default case: moved to ComposableAction.lib.java (never constructed).
            default:
                throw new IllegalStateException("caseId " + this.caseId);
        }
    }
}
