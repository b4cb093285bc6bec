/*
 * Holds the arguments of one ActivityScreenKt.PlanSection call so that Compose can run that call
 * again when its recompose scope is invalidated. invoke ignores the integer it receives. It passes
 * the ten stored values, in their original order, together with the composer that Compose hands
 * in.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;
import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of ActivityScreenKt.PlanSection: recomposes it with the arguments it was last called with.
 */
public final class PlanSectionRestart implements Function2<Composer, Integer, Unit> {
    private final List skus;
    private final boolean vip;
    private final String planCode;
    private final ActivitySKU selectedSku;
    private final List defaultTags;
    private final Date date;
    private final Function1 onSkuClick;
    private final Function1 onTabSelectedCallback;
    private final Modifier modifier;
    /**
     * Changed bitmask from the original call. Every restart reuses it unchanged.
     */
    private final int changed;

    public PlanSectionRestart(List skus, boolean vip, String planCode, ActivitySKU selectedSku, List defaultTags, Date date, Function1 onSkuClick, Function1 onTabSelectedCallback, Modifier modifier, int changed) {
        this.skus = skus;
        this.vip = vip;
        this.planCode = planCode;
        this.selectedSku = selectedSku;
        this.defaultTags = defaultTags;
        this.date = date;
        this.onSkuClick = onSkuClick;
        this.onTabSelectedCallback = onTabSelectedCallback;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing in bit 0, the force bit, stops PlanSection from skipping. updateChangedFlags then
        // recomputes the stored per-parameter bits for the restart; for example, changed 6 becomes
        // 7 before that step.
        ActivityScreenKt.PlanSection(skus, vip, planCode, selectedSku, defaultTags, date, onSkuClick, onTabSelectedCallback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
