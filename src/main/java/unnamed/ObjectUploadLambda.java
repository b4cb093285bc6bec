/*
 * Holds the arguments of one TintedText call and, when Compose restarts that scope, calls
 * TintedText again with them and the composer it is passed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SkuComponentsKt.TintedText: recomposes the text with the same arguments. */
public final class ObjectUploadLambda implements Function2 {
    public final String text;
    public final String colorText;
    public final long defaultColor;
    public final int changed;

    public ObjectUploadLambda(String text, String colorText, long defaultColor, int changed) {
        this.text = text;
        this.colorText = colorText;
        this.defaultColor = defaultColor;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting the low bit of changed before updateChangedFlags marks the restart as forced, so
        // TintedText is not skipped.
        SkuComponentsKt.TintedText(this.text, this.colorText, this.defaultColor, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
