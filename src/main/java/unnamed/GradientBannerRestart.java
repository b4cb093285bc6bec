/*
 * Compose calls this function object to recompose GradientBanner. The constructor stores the eight
 * values the banner was last called with, and invoke calls the banner again with those values and
 * the composer it receives.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of ActivityScreenKt.GradientBanner: recomposes it with the arguments it was last called with.
 */
public final class GradientBannerRestart implements Function2<Composer, Integer, Unit> {
    private final String buttonText;
    private final String backgroundImageUrl;
    private final String textColor;
    private final boolean enabled;
    private final Function0 onPurchaseClick;
    private final Function0 onAgreementClick;
    private final Modifier modifier;
    /**
     * The caller's change flags, which tell Compose which arguments changed.
     */
    private final int changed;

    public GradientBannerRestart(String buttonText, String backgroundImageUrl, String textColor, boolean enabled, Function0 onPurchaseClick, Function0 onAgreementClick, Modifier modifier, int changed) {
        this.buttonText = buttonText;
        this.backgroundImageUrl = backgroundImageUrl;
        this.textColor = textColor;
        this.enabled = enabled;
        this.onPurchaseClick = onPurchaseClick;
        this.onAgreementClick = onAgreementClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 before updateChangedFlags makes the restarted call recompose instead of
        // skipping; the Integer argument is ignored.
        ActivityScreenKt.GradientBanner(buttonText, backgroundImageUrl, textColor, enabled, onPurchaseClick, onAgreementClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
