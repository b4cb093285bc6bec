/*
 * Compose restart callback that calls BenefitList again with the captured list and flags each time
 * its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionScreens.BenefitList. */
public final class BenefitListFactory implements Function2 {
    private final List list;
    private final int flags;

    public BenefitListFactory(List list, int flags, int kind) {
        this.list = list;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument is ignored; flags | 1 forces the call, and updateChangedFlags
        // adjusts the remaining bits first.
        SubscriptionScreens.BenefitList(list, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
