/*
 * Holds the arguments of one DiscountBadge call, and calls DiscountBadge again with them when
 * invoked with a Composer. Before the call, the stored changed flags get bit 0 set and are passed
 * through updateChangedFlags. The second invoke argument is ignored, and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SkuComponentsKt.DiscountBadge: recomposes the badge with the same arguments. */
public final class DiscountBadgeBlock implements Function2 {
    public final long amount;
    public final String iconUrl;
    public final long textColor;
    public final int changed;

    public DiscountBadgeBlock(long amount, String iconUrl, long textColor, int changed) {
        this.amount = amount;
        this.iconUrl = iconUrl;
        this.textColor = textColor;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        SkuComponentsKt.DiscountBadge(this.amount, this.iconUrl, this.textColor, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
